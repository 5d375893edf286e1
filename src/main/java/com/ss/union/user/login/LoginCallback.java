/*
 * Login outcome callback; onErrorWithDetail defaults to doing nothing, so only two methods need
 * implementing.
 */
package com.ss.union.user.login;

import com.ss.union.model.User;

public interface LoginCallback {

    void onSuccess(User user);

    void onError(int errno, String errMsg);

    default void onErrorWithDetail(int errno, String errMsg, String errMsgDetail) {
    }

}
