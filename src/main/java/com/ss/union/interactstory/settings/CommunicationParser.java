/*
 * Turns a JSON string into one Communication with Gson and leaves a missing or bad value as null
 * for the caller to handle, unless the proxy call reports itself as handled and returns its own
 * result.
 */
package com.ss.union.interactstory.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ss.union.model.core.Communication;

public class CommunicationParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns null when json is not a valid group object. The parse error is printed, not thrown.
     */
    public Communication parseCommunication(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 9005);
        if (result.isSupported) {
            return (Communication) result.result;
        }
        Communication communication = null;
        try {
            // Gson returns null for a null or empty string and skips JSON fields the class does
            // not have.
            communication = new Gson().fromJson(json, Communication.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        // Unlike AdSwitchParser, no default is put in here; a caller that needs a non-null value
        // can use CommunicationConfig's default.
        return communication;
    }
}
