package com.ss.android.account;

import com.ss.android.LoginHostConfig;

/** Stand-in for the account SDK's init: a(config) keeps the host configuration. */
public final class f {
    private static volatile LoginHostConfig config;

    private f() {
    }

    public static void a(LoginHostConfig hostConfig) {
        config = hostConfig;
    }

    public static LoginHostConfig b() {
        return config;
    }
}
