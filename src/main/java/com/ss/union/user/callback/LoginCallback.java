/*
 * Reports a login outcome: the logged-in user, a cancel, or an error code with messages.
 */
package com.ss.union.user.callback;

import com.ss.union.model.User;

public interface LoginCallback {
    void onSuccess(User user);

    void onCancel();

    void onError(int errCode, String errMsg, String errMsgDetail);
}
