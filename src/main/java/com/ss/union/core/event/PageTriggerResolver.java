/*
 * Finds the page trigger of the Activity behind a Context, returning null when that Activity does
 * not implement PageTriggerOwner.
 */
package com.ss.union.core.event;

import android.app.Activity;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.appinfo.ActivityTracker;

/**
 * @Description 页面Trigger属性查找器
 */
public class PageTriggerResolver {
    public static ChangeQuickRedirect quickRedirect;

    public static PageEventTrigger findPageTrigger(Context context) {
        Object[] args = new Object[]{context};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 253);
        if (proxy.isSupported) {
            return (PageEventTrigger) proxy.result;
        }
        // If ActivityTracker returns null, instanceof is false and null is returned instead of an
        // exception.
        Activity activity = ActivityTracker.getActivityFromContext(context);
        if (activity instanceof PageTriggerOwner) {
            return ((PageTriggerOwner) activity).getTrigger();
        }
        return null;
    }
}
