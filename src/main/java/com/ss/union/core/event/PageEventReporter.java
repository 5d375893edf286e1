/*
 * Sends named events with a Bundle of parameters to a_2.a, optionally stamped with page identity
 * taken from a PageEventTrigger. The trigger variants pass through mergeTrigger, which folds the
 * trigger's common bundle into the caller's parameters and adds the current and previous page
 * names and UUIDs. reportException wraps a name and message into fixed keys and reports them under
 * one fixed event name.
 */
package com.ss.union.core.event;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.common.b.a_2;

/**
 * @Description 页面事件上报工具类
 */
public class PageEventReporter {
    public static ChangeQuickRedirect quickRedirect;

    public static void reportEvent(String eventName, Bundle params) {
        Object[] objArr = {eventName, params};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 246).isSupported) {
            a_2.a(eventName, params);
        }
    }

    public static void reportEventWithTrigger(String eventName, Bundle params, PageEventTrigger trigger) {
        Object[] objArr = {eventName, params, trigger};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 252).isSupported) {
            a_2.a(eventName, mergeTrigger(params, trigger));
        }
    }

    public static void reportEventForTrigger(String eventName, PageEventTrigger trigger) {
        Object[] objArr = {eventName, trigger};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (!PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 251).isSupported) {
            a_2.a(eventName, mergeTrigger(null, trigger));
        }
    }

    /**
     * The caller's bundle is changed in place and returned. Example: params {a=1}, trigger bundle
     * {b=2}, page X with uuid U gives {a=1, b=2, page_name=X, page_uuid=U, pre_page_name,
     * pre_page_uuid}.
     */
    private static Bundle mergeTrigger(Bundle params, PageEventTrigger trigger) {
        Object[] objArr = {params, trigger};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, quickRedirect, true, 247);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // Without a trigger the params come back untouched, possibly null.
        if (trigger == null) {
            return params;
        }
        if (params == null) {
            // With no caller params, the trigger's own bundle object is reused, so the page keys
            // below are written into it.
            params = trigger.getBundle();
        } else if (trigger.getBundle() != null) {
            // putAll lets trigger keys overwrite caller keys that have the same name.
            params.putAll(trigger.getBundle());
        }
        // Both bundles absent: start empty so the page keys can still be set.
        if (params == null) {
            params = new Bundle();
        }
        params.putString("page_name", trigger.getPageName());
        params.putString("page_uuid", trigger.getPageUuid());
        params.putString("pre_page_name", trigger.getPrePageName());
        params.putString("pre_page_uuid", trigger.getPrePageUuid());
        return params;
    }

    public static void reportException(String name, String msg) {
        Object[] objArr = {name, msg};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // A null or empty message is dropped; a null name is still sent.
        if (!PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 250).isSupported && !TextUtils.isEmpty(msg)) {
            Bundle bundle = new Bundle();
            bundle.putString("exception_name", name);
            bundle.putString("error_msg", msg);
            reportEvent("client_try_exception", bundle);
        }
    }
}
