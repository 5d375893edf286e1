/*
 * Reads typed values for a key from an Intent, looking first at its extras, then at the query
 * string of its data URI, and finally falling back to a caller default. Every method first passes
 * its arguments to PatchProxy under a fixed number. When the result reports isSupported, the
 * method returns that result instead of running its own body. Boolean lookups reverse the order
 * and check the URI before the extras. The Parcelable lookup reads extras only.
 */
package com.ss.union.core.intent;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class IntentParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getIntParam(Intent intent, String key, int defValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, key, new Integer(defValue)}, null, changeQuickRedirect, true, 287);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (intent == null) {
            return defValue;
        }
        // Sentinel default: an int extra that is absent, or that holds exactly this value, falls
        // through to the URI query.
        final int pInt = -30313031;
        int pv = intent.getIntExtra(key, pInt);
        if (pv != pInt) {
            return pv;
        }
        Uri uri = intent.getData();
        // Android's getQueryParameter throws UnsupportedOperationException on opaque URIs, so
        // those are skipped here.
        if (uri != null && !uri.isOpaque()) {
            String strParam = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(strParam)) {
                // A non-numeric query value such as abc makes parseInt throw
                // NumberFormatException; it is not turned into defValue.
                return Integer.parseInt(strParam);
            }
        }
        return defValue;
    }

    public static long getLongParam(Intent intent, String key, long defValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, key, new Long(defValue)}, null, changeQuickRedirect, true, 294);
        if (result.isSupported) {
            return (Long) result.result;
        }
        if(intent == null) {
            return defValue;
        }
        // Same sentinel rule as the int case: a long extra equal to this value is treated as
        // missing.
        final long defaultNumber = -30313031L;
        long pv = intent.getLongExtra(key, defaultNumber);
        if (pv != defaultNumber) {
            return pv;
        }
        Uri uri = intent.getData();
        if (uri != null && !uri.isOpaque()) {
            String strParam = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(strParam)) {
                return Long.parseLong(strParam);
            }
        }
        return defValue;
    }

    public static String getStringParam(Intent intent, String key, String defValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, key, defValue}, null, changeQuickRedirect, true, 291);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (intent == null) {
            return defValue;
        }
        String pv = intent.getStringExtra(key);
        // An empty extra string counts as missing, so a key=v pair in the URI can still supply the
        // value.
        if (!TextUtils.isEmpty(pv)) {
            return pv;
        }
        Uri uri = intent.getData();
        if (uri != null && !uri.isOpaque()) {
            String strParam = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(strParam)) {
                return strParam;
            }
        }
        return defValue;
    }

    public static boolean getBooleanParam(Intent intent, String key, boolean defValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, key, new Byte(defValue ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect,
                true, 292);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (intent == null) return defValue;
        Uri uri = intent.getData();
        if (uri != null && !uri.isOpaque()) {
            String strParam = uri.getQueryParameter(key);
            // Only a case-insensitive true in the URI decides the result here; key=false or key=1
            // falls through to the extras, so the URI can force true but never false.
            if (!TextUtils.isEmpty(strParam) && strParam.toLowerCase().equals("true"))
                return true;
        }
        if (intent.hasExtra(key)) {
            return intent.getBooleanExtra(key, defValue);
        }
        return defValue;
    }

    public static Parcelable getParcelableParam(Intent intent, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent, key}, null, changeQuickRedirect, true, 290);
        if (result.isSupported) {
            return (Parcelable) result.result;
        }
        if (intent == null) return null;
        // Unlike the other getters, the data URI is not consulted, and null is the only fallback.
        return intent.getParcelableExtra(key);
    }
}
