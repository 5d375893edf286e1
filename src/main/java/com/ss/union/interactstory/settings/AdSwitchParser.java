package com.ss.union.interactstory.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ss.union.model.AdSwitchIntro;

import java.util.List;

public class AdSwitchParser {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Reads a JSON array of intros. Malformed or null JSON gives the AdSwitchIntros default, so
     * this never returns null; the parse error is printed, not thrown.
     */
    public List<AdSwitchIntro> parseAdSwitchIntros(String json) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 9008);
        if (result.isSupported) {
            return (List<AdSwitchIntro>) result.result;
        }
        List<AdSwitchIntro> intros = null;
        try {
            intros = new Gson().fromJson(json, new TypeToken<List<AdSwitchIntro>>() {
            }.getType());
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return intros != null ? intros : new AdSwitchIntros().getDefaultIntros();
    }
}
