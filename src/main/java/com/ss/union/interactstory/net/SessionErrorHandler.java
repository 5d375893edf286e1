/*
 * Network ErrorHandler: code 4 triggers logout and returns true, while every other code returns
 * false, leaving the error unhandled.
 */
package com.ss.union.interactstory.net;

import com.ss.union.login.LoginManager;
import com.ss.union.net.error.ErrorHandler;
import com.ss.union.net.error.SimpleNetException;

public class SessionErrorHandler implements ErrorHandler {

    @Override
    public boolean handle(SimpleNetException e) {
        // 错误码 4 时退出登录并视为已处理
        if (e.getCode() == 4) {
            LoginManager.getInstance().logout(null, "");
            return true;
        }
        return false;
    }
}
