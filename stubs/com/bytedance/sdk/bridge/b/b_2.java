package com.bytedance.sdk.bridge.b;

import com.bytedance.sdk.bridge.model.BridgeResult;

import org.json.JSONObject;

/** Stand-in for the JS bridge SDK: result factory under its shortened name. */
public class b_2 {
    /** Success with data and message. */
    public static BridgeResult a(JSONObject data, String message) {
        return a.a(data, message);
    }

    /** Error with a message. */
    public static BridgeResult a(String message) {
        return a.a(message);
    }

    /** Success with data. */
    public static BridgeResult a(JSONObject data) {
        return a.a(data, "success");
    }

    public static class a {
        /** Success with data and message. */
        public static BridgeResult a(JSONObject data, String message) {
            return new BridgeResult(BridgeResult.CODE_SUCCESS, message, data);
        }

        /** Error with a message. */
        public static BridgeResult a(String message) {
            return new BridgeResult(BridgeResult.CODE_ERROR, message, null);
        }
    }
}
