/*
 * Supplies the fallback list of ad-switch intros: unless the proxy call reports itself as handled
 * and returns its own list, an empty immutable list comes back.
 */
package com.ss.union.interactstory.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.AdSwitchIntro;

import java.util.Collections;
import java.util.List;

/**
 * Default for "is_ad_setting_descript": no intros, so the ad settings page shows only its switch.
 */
public class AdSwitchIntros {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<AdSwitchIntro> getDefaultIntros() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9007);
        if (result.isSupported) {
            return (List<AdSwitchIntro>) result.result;
        }
        // Collections.emptyList is immutable, so a caller such as AdSwitchParser that receives it
        // cannot add to or remove from it.
        return Collections.emptyList();
    }
}
