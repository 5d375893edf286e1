/*
 * Starts a verification from the page's "params" string and answers the same message with the
 * result code once the callback reports success or failure.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.BridgeCallback;
import com.bytedance.bdturing.HomeSingleMuteClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyHandler implements BridgeHandler {

    private String name = "bytedcert.verify";

    @Override
    public String handle(final BridgeCallback callback, final BridgeMessage message) {
        try {
            JSONObject jsonObject = new JSONObject(message.data);
            // getString throws when "params" is missing, so verify is never called and no answer
            // is sent.
            String params = jsonObject.getString("params");
            callback.verify(params, new HomeSingleMuteClickListener() {
                @Override
                public void onSuccess(int result, JSONObject resultMsg) {
                    try {
                        JSONObject resultJson = new JSONObject();
                        resultJson.put("result", result);
                        message.respond(1, resultJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(int result, JSONObject resultMsg) {
                    // Failure reuses the success path, so the page gets the same reply shape
                    // either way; for example, result 0 sends {"result":0}.
                    onSuccess(result, resultMsg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
