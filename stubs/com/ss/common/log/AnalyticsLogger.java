// Stand-in for the analytics logging helper: writes to android.util.Log.
package com.ss.common.log;

import android.util.Log;

public class AnalyticsLogger {
    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
