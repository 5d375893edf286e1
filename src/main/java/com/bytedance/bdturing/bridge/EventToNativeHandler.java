/*
 * Forwards a page event to BdTuringLogger, using its "event" field as the name and the whole JSON
 * object as the payload.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.BdTuringLogger;
import com.bytedance.bdturing.BridgeCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class EventToNativeHandler implements BridgeHandler {
    private String name = "bytedcert.eventToNative";

    @Override
    public String handle(BridgeCallback callback, BridgeMessage msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg.data);
            // optString returns an empty string when "event" is absent, so the event is still
            // logged.
            BdTuringLogger.onEvent(jsonObject.optString("event"), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
