// Stand-in for the analytics SDK's event logger: events go to the log.
package com.ss.android.common.event;

import android.os.Bundle;
import android.util.Log;
import org.json.JSONObject;

public class EventLogger {

    public static void onEvent(String event, JSONObject params) {
        Log.i("EventLogger", event + " " + params);
    }

    public static void onEvent(String event, Bundle params) {
        Log.i("EventLogger", event + " " + params);
    }
}
