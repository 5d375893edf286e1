// Stand-in for the cloud-message SDK's collection result.
package com.monitor.cloudmessage.b;

import org.json.JSONObject;

public class c_2 {

    public final boolean success;
    public final String message;
    public final JSONObject extra;

    private c_2(boolean success, String message, JSONObject extra) {
        this.success = success;
        this.message = message;
        this.extra = extra;
    }

    public static c_2 a(boolean success, String message, JSONObject extra) {
        return new c_2(success, message, extra);
    }
}
