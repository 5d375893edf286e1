/*
 * Reads this app's own package version data and a telephony device ID from a Context, each method
 * falling back to a default value instead of throwing. Every method first offers its arguments to
 * PatchProxy; when the proxy reports isSupported, the patched result is returned and the local
 * body is skipped.
 */
package com.ss.union.core.appinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AppInfoReader {
    public static ChangeQuickRedirect quickRedirect;

    public static int getVersionCode(Context applicationContext) {
        Object[] args = new Object[]{applicationContext};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 338);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Returned only when the package manager cannot find this app's own package name.
        int versionCode = 0;
        try {
            // Flag 0 requests no extra package details; versionCode is present on the basic
            // PackageInfo.
            return applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return versionCode;
        }
    }

    public static String getDeviceId(Context applicationContext) {
        Object[] args = new Object[]{applicationContext};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 339);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The empty string is the result when the phone service is missing or when getDeviceId
        // throws, for example for lack of phone-state permission.
        String deviceId = "";
        try {
            TelephonyManager telecomManager = (TelephonyManager) applicationContext.getSystemService("phone");
            if (telecomManager != null) {
                // getDeviceId can itself return null when no ID is available, and that null is
                // returned as is.
                deviceId = telecomManager.getDeviceId();
            }
            return deviceId;
        } catch (Exception e) {
            return deviceId;
        }
    }

    public static String getVersionName(Context applicationContext) {
        Object[] args = new Object[]{applicationContext};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 341);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Used only on lookup failure; versionName itself may still be null when the manifest sets
        // none.
        String versionName = "";
        try {
            return applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return versionName;
        }
    }
}
