package com.bytedance.sdk.bridge;

import java.lang.reflect.Method;

/** Stand-in for the JS bridge SDK: an indexed bridge method (method, name, access, thread mode, parameters). */
public class Analytics {
    public final Method method;
    public final String name;
    public final String access;
    public final String threadMode;
    public final BridgeParamInfo[] params;

    public Analytics(Method method, String name, String access, String threadMode, BridgeParamInfo... params) {
        this.method = method;
        this.name = name;
        this.access = access;
        this.threadMode = threadMode;
        this.params = params;
    }
}
