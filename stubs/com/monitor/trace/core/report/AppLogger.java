// Stand-in for a trace reporter: writes the message to the log.
package com.monitor.trace.core.report;

import android.util.Log;

public class AppLogger {
    public static void report(String msg) {
        Log.w("AppLogger", String.valueOf(msg));
    }
}
