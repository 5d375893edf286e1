// Stand-in for the APM reporter: exceptions and messages go to the log.
package com.bytedance.services.apm.api;

import android.util.Log;

public class ApmReporter {

    public static void reportException(Throwable t) {
        Log.e("ApmReporter", "exception", t);
    }

    public static void report(String msg) {
        Log.w("ApmReporter", String.valueOf(msg));
    }
}
