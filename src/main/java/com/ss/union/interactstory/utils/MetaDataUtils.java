/*
 * Reads values from the app's manifest meta-data. getMetaDataValue fetches the ApplicationInfo
 * with GET_META_DATA and returns the raw entry or null. getMetaDataInt turns null into 0.
 */
package com.ss.union.interactstory.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class MetaDataUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static Object getMetaDataValue(Context context, String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, key}, null, changeQuickRedirect, true, 10783);
        if (proxy.isSupported) {
            return (Object) proxy.result;
        }
        Object value = null;
        // A null context yields null, which getMetaDataInt turns into 0.
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Looking up a key that is not present returns null.
            value = appInfo.metaData.get(key);
        } catch (Exception e) {
            // package or meta-data not available: fall back to null
        }
        return value;
    }

    public static int getMetaDataInt(Context context, String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, key}, null, changeQuickRedirect, true, 10779);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        Object value = getMetaDataValue(context, key);
        // The cast needs an Integer: a manifest value such as 5 works, but a string value throws
        // ClassCastException. Missing keys and lookup errors both give 0, so a stored 0 looks the
        // same as an absent entry.
        return value == null ? 0 : (int) value;
    }
}
