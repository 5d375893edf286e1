/*
 * Gives the fallback guide style string, unless the proxy call reports itself as handled and
 * returns its own value.
 */
package com.ss.union.interactstory.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Default for "storyguide_style": the half-screen pop guide.
 */
public class HfPopTag {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getDefaultStyle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9006);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The proxy's result is cast to String, so a handled call can return a different style or
        // null.
        return "hfpop";
    }
}
