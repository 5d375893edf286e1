// Stand-in for the monitor SDK's reporting API: every record goes to the log; all switches are on.
package com.bytedance.framwork.core.a;

import android.util.Log;
import org.json.JSONObject;

public class a_2 {

    private static final String TAG = "Monitor";
    private static volatile boolean background;

    private static void log(String kind, Object... values) {
        StringBuilder sb = new StringBuilder(kind);
        for (Object v : values) {
            sb.append(' ').append(v);
        }
        Log.d(TAG, sb.toString());
    }

    public static void a(long duration, long start, String url, String host, String category,
            int status, JSONObject params) {
        log("sla", duration, start, url, host, category, status, params);
    }

    public static void b(long duration, long start, String url, String host, String category,
            int status, JSONObject params) {
        log("api_error", duration, start, url, host, category, status, params);
    }

    public static void a(String data) {
        log("debug", data);
    }

    public static void b(String key, String value) {
        log("debug", key, value);
    }

    public static void a(String service, String metric) {
        log("count", service, metric);
    }

    public static void a(String service, String metric, float value) {
        log("direct_timer", service, metric, value);
    }

    public static void b(String service, String metric, float value) {
        log("timer", service, metric, value);
    }

    public static void c(String service, String metric, float value) {
        log("count", service, metric, value);
    }

    public static void d(String service, String metric, float value) {
        log("direct_count", service, metric, value);
    }

    public static void e(String service, String metric, float value) {
        log("store", service, metric, value);
    }

    public static void a(String service, JSONObject data) {
        log("log", service, data);
    }

    public static void a(String service, int status, JSONObject extra) {
        log("status", service, status, extra);
    }

    public static void a(String service, JSONObject duration, JSONObject extra) {
        log("duration", service, duration, extra);
    }

    public static void a(String service, int status, JSONObject duration, JSONObject extra) {
        log("status_duration", service, status, duration, extra);
    }

    public static void a(String service, JSONObject category, JSONObject metric, JSONObject extra) {
        log("event", service, category, metric, extra);
    }

    public static void a(boolean isBackground) {
        background = isBackground;
    }

    public static boolean b(String logType) {
        return true;
    }

    public static boolean c(String service) {
        return true;
    }

    public static boolean d(String metric) {
        return true;
    }
}
