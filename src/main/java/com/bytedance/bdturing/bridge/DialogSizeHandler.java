/*
 * Reads integer "w" and "h" from the message's JSON data and passes them to
 * callback.setDialogSize.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.BridgeCallback;
import com.bytedance.bdturing.ExceptionLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogSizeHandler implements BridgeHandler {
    private String name = "bytedcert.dialogSize";

    @Override
    public String handle(BridgeCallback callback, BridgeMessage msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg.data);
            int w = jsonObject.getInt("w");
            int h = jsonObject.getInt("h");
            callback.setDialogSize(w, h);
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        }
        return null;
    }
}
