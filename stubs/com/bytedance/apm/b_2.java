// Stand-in for the APM SDK's reporting helpers: monitor logs go to the log; an ALog upload flushes
// the logs and then reports failure, as no log server exists.
package com.bytedance.apm;

import android.util.Log;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {

    public static void a(String logType, JSONObject data) {
        Log.d("Apm", logType + ": " + data);
        a_2.a().log(logType, logType, data);
    }

    public static void a(String logDir, long start, long end, String reason,
            com.bytedance.apm.a.e flush, com.bytedance.apm.a.d_2 result) {
        new Thread(() -> {
            if (flush != null) {
                flush.a();
            }
            JSONObject info = new JSONObject();
            try {
                info.put("message", "no log upload server");
                info.put("dir", logDir);
                info.put("reason", reason);
            } catch (JSONException ignored) {
            }
            if (result != null) {
                result.a(false, info);
            }
        }, "apm-log-upload").start();
    }
}
