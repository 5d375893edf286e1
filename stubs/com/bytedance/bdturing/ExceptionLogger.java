package com.bytedance.bdturing;

import android.util.Log;

/** Stand-in for the verification (captcha) SDK: its exception log. */
public class ExceptionLogger {
    public static void log(Throwable t) {
        Log.w("BdTuring", t);
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean shouldThrow() {
        return false;
    }
}
