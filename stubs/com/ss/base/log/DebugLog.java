// Stand-in for a debug logging helper: writes to android.util.Log.
package com.ss.base.log;

import android.util.Log;

public class DebugLog {
    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
