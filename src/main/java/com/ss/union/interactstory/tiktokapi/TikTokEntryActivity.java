/*
 * Douyin account entry activity that keeps the base SDK activity's behaviour and adds
 * ActivityAgent trace marks to the lifecycle callbacks it overrides. onCreate, onStart and
 * onResume report a start mark before the superclass call and an end mark after it.
 * onWindowFocusChanged reports only the start mark. Each override first consults the patch proxy
 * and returns without calling the superclass when the proxy reports the call as supported.
 */
package com.ss.union.interactstory.tiktokapi;

import android.os.Bundle;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.account.platform.douyin.BaseDouyinEntryActivity;

public class TikTokEntryActivity extends BaseDouyinEntryActivity {
    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 9203).isSupported) {
            return;
        }
        // The class and method strings label the trace; true marks entry, and the matching false
        // call after super marks exit.
        ActivityAgent.onTrace("com.ss.union.interactstory.tiktokapi.TikTokEntryActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.ss.union.interactstory.tiktokapi.TikTokEntryActivity", "onCreate", false);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9204).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.tiktokapi.TikTokEntryActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.union.interactstory.tiktokapi.TikTokEntryActivity", "onStart", false);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9205).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.tiktokapi.TikTokEntryActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.union.interactstory.tiktokapi.TikTokEntryActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the proxy's
        // Object argument array.
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9206).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.tiktokapi.TikTokEntryActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
