/*
 * Tells whether an app package is installed by asking the application's PackageManager for its
 * PackageInfo.
 */
package com.ss.union.interactstory.download.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.AppContextHolder;
import com.ss.union.core.logging.LevelLogger;

public class PackageUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isPackageInstalled(String packageName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 5963);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        // A null or empty name is false without querying the PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageManager packageManager = AppContextHolder.getApplication().getPackageManager();
        PackageInfo packageInfo = null;
        // An unknown package throws NameNotFoundException, which is logged at debug level and
        // leaves packageInfo null, making the result false; the flags value 0 requests no extra
        // package details.
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            LevelLogger.debug("PackageUtil", "No package info found for " + packageName);
        }
        return packageInfo != null;
    }
}
