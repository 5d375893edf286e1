package com.bytedance.ttnet;

/** Stand-in for TTNet's utils: requests go through OkHttp, never Cronet. */
public final class TTNetUtils {
    private TTNetUtils() {
    }

    public static boolean isCronet() {
        return false;
    }
}
