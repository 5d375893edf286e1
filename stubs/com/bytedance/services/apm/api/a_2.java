// Stand-in for the APM "ensure" helpers: an unexpected state is written to the log.
package com.bytedance.services.apm.api;

import android.util.Log;

public class a_2 {

    public static void a(String msg) {
        Log.w("Ensure", String.valueOf(msg), new IllegalStateException(msg));
    }

    public static void a(Throwable t, String msg) {
        Log.w("Ensure", String.valueOf(msg), t);
    }

    public static void a(String msg, java.util.Map<String, String> extra) {
        Log.w("Ensure", msg + " " + extra, new IllegalStateException(msg));
    }
}
