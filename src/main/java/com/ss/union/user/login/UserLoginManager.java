package com.ss.union.user.login;

import android.content.Context;

import com.ss.union.user.callback.UserCallback;

/**
 * Entry for the user-facing login page: opens it through {@link LoginManager} and answers the
 * callback once the user logs in or cancels.
 */
public class UserLoginManager {

    private static volatile UserLoginManager instance;

    private UserLoginManager() {
    }

    public static UserLoginManager getInstance() {
        if (instance == null) {
            synchronized (UserLoginManager.class) {
                if (instance == null) {
                    instance = new UserLoginManager();
                }
            }
        }
        return instance;
    }

    public void loginWithCallback(Context context, String loginFrom, UserCallback callback) {
        LoginManager.getInstance().login(context, loginFrom, callback);
    }
}
