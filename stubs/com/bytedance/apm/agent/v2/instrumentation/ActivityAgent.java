// Stand-in for the APM SDK's activity trace hook: logs each lifecycle step's time.
package com.bytedance.apm.agent.v2.instrumentation;

import android.os.SystemClock;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;

public class ActivityAgent {

    private static final Map<String, Long> STARTS = new HashMap<>();

    public static synchronized void onTrace(String activity, String method, boolean start) {
        String key = activity + "#" + method;
        if (start) {
            STARTS.put(key, SystemClock.uptimeMillis());
        } else {
            Long begin = STARTS.remove(key);
            if (begin != null) {
                Log.v("ApmTrace", key + " " + (SystemClock.uptimeMillis() - begin) + "ms");
            }
        }
    }
}
