/*
 * Offers a static notifyError taking a LoginCallback, error number, message and detail.
 */
package com.ss.union.user.login;

public abstract class LoginCallbacks {

    public static void notifyError(LoginCallback callback, int errno, String errMsg, String errMsgDetail) {
    }
}
