/*
 * Parses a string into a JSONObject. It returns the parsed object, or null after printing the
 * stack trace when the text is not valid JSON.
 */
package com.ss.union.interactstory.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private constructor, so only classes in this settings package can create a parser.
     */
    JsonParser() {

    }

    public JSONObject parseJson(String ret) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 9026);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(ret);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
