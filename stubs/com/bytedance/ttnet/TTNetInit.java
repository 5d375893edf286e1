package com.bytedance.ttnet;

import android.app.Application;
import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.e_2;

/** Stand-in for TTNet's set-up: keeps the app dependency and hooks; the OkHttp client needs no start. */
public final class TTNetInit {
    private static volatile d_2 depend;
    private static volatile e_2.b_2 apiHook;
    private static volatile e_2.i monitorHook;

    private TTNetInit() {
    }

    public static void setTTNetDepend(d_2 ttNetDepend) {
        depend = ttNetDepend;
    }

    public static d_2 getTTNetDepend() {
        return depend;
    }

    public static void tryInitTTNet(Context context, Application application, e_2.b_2 processHook, e_2.i monitor,
                                    e_2.f cacheConfig, boolean useExpandEngine, boolean... flags) {
        apiHook = processHook;
        monitorHook = monitor;
    }

    public static e_2.b_2 getApiProcessHook() {
        return apiHook;
    }

    public static e_2.i getMonitorProcessHook() {
        return monitorHook;
    }
}
