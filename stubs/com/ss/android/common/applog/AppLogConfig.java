// Stand-in for the analytics SDK's user config: the logged-in user id.
package com.ss.android.common.applog;

public class AppLogConfig {

    static volatile long userId;

    public static void setUserId(long id) {
        userId = id;
    }
}
