/*
 * Flattens the JSON data of an H5 state-change message into a string map and reports it to
 * BdTuringLogger.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.BdTuringLogger;
import com.bytedance.bdturing.BridgeCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class H5StateChangedHandler implements BridgeHandler{
    private String name = "bytedcert.h5_state_changed";

    @Override
    public String handle(BridgeCallback callback, BridgeMessage msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg.data);
            Map<String, String> params = new HashMap<>();

            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Each value is turned into text with toString. For example, {"step":2,"ok":true}
                // becomes {"step":"2","ok":"true"}, and a nested object becomes its JSON text.
                Object value = jsonObject.opt(key);
                params.put(key, value != null ? value.toString() : null);
            }
            BdTuringLogger.onH5StateChanged(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
