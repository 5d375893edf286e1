// Stand-in for the APM SDK's launch trace: logs the time from start to the end mark.
package com.bytedance.apm.trace;

import android.os.SystemClock;
import android.util.Log;

public class b_2 {

    private static long launchStart;

    public static void a() {
        launchStart = SystemClock.uptimeMillis();
    }

    public static void a(String launchKey, String endActivity, long maxTimeMs) {
        report(launchKey, endActivity, maxTimeMs);
    }

    public static void a(int launchMode, String endActivity, long maxTimeMs) {
        report(String.valueOf(launchMode), endActivity, maxTimeMs);
    }

    private static void report(String key, String endActivity, long maxTimeMs) {
        long cost = SystemClock.uptimeMillis() - launchStart;
        if (launchStart > 0 && cost <= maxTimeMs) {
            Log.i("ApmTrace", "launch " + key + " -> " + endActivity + " " + cost + "ms");
        }
    }
}
