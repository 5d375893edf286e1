/*
 * Signals that the page has ended, then passes any log entries from the page to MessageCenter
 * under code 6.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.BridgeCallback;
import com.bytedance.bdturing.ExceptionLogger;
import com.bytedance.bdturing.MessageCenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageEndHandler implements BridgeHandler {
    private String name = "bytedcert.pageEnd";

    @Override
    public String handle(BridgeCallback callback, BridgeMessage msg) {
        // Runs before parsing, so the page-end signal happens even when the data is malformed.
        callback.onPageEnd();
        JSONArray array = null;
        try {
            JSONObject jsonObject = new JSONObject(msg.data);
            // optJSONObject returns null when "log" is missing; the next line then throws a
            // NullPointerException, which is caught below.
            JSONObject log = jsonObject.optJSONObject("log");
            array = log.optJSONArray("data");
        } catch (JSONException e) {
            ExceptionLogger.log(e);
        } catch (NullPointerException e) {
            ExceptionLogger.log(e);
        }
        // Sent even when parsing failed, in which case the array is null, so receivers must accept
        // null.
        MessageCenter.getInstance().sendMessage(6, array);
        return null;
    }
}
