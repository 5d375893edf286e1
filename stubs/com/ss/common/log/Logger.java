// Stand-in for a common logging helper: writes to android.util.Log.
package com.ss.common.log;

import android.util.Log;

public class Logger {
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
