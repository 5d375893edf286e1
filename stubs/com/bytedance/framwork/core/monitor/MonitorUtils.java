// Stand-in for the monitor SDK's static helpers: records go to the log.
package com.bytedance.framwork.core.monitor;

import com.bytedance.framwork.core.a.a_2;
import org.json.JSONObject;

public class MonitorUtils {

    public static void monitorLog(String type, JSONObject data) {
        a_2.a(type, data);
    }

    public static void monitorEvent(String service, JSONObject category, JSONObject metric,
            JSONObject extra) {
        a_2.a(service, category, metric, extra);
    }
}
