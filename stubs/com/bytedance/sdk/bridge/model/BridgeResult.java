package com.bytedance.sdk.bridge.model;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the JS bridge SDK: a bridge method's result (code 1 success, 0 error). */
public class BridgeResult {
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_ERROR = 0;

    private final int code;
    private final String message;
    private final JSONObject data;

    public BridgeResult(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getData() {
        return data;
    }

    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("msg", message == null ? "" : message);
            json.put("data", data == null ? new JSONObject() : data);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static class Builder {
        public static BridgeResult build(JSONObject data) {
            return new BridgeResult(CODE_SUCCESS, "success", data);
        }

        public static BridgeResult build(JSONObject data, String message) {
            return new BridgeResult(CODE_SUCCESS, message, data);
        }

        public static BridgeResult buildError(String message, JSONObject data) {
            return new BridgeResult(CODE_ERROR, message, data);
        }
    }
}
