/*
 * Reads the verification outcome fields from the message and passes them to
 * callback.onVerifyResult.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.BridgeCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyResultHandler implements BridgeHandler {
    private String name = "bytedcert.verifyResult";

    @Override
    public String handle(BridgeCallback callback, BridgeMessage msg) {
        int result = 0;
        String mode = null;
        String type = null;
        String token = null;
        String mobile = null;
        try {
            JSONObject jsonObject = new JSONObject(msg.data);
            // Missing keys default to 0 for result and to an empty string for the text fields.
            result = jsonObject.optInt("result");
            mode = jsonObject.optString("mode");
            type = jsonObject.optString("type");
            token = jsonObject.optString("token");
            mobile = jsonObject.optString("mobile");
        } catch (JSONException e) {
            // On a parse error the callback still runs, with result 0 and null strings.
            e.printStackTrace();
        }
        callback.onVerifyResult(result, mode, type, token, mobile);
        return null;
    }
}
