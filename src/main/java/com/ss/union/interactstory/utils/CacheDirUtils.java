/*
 * Exposes one static lookup that returns the absolute path of the directory File that a_2.a gives
 * back for the application held by AppContextHolder.
 */
package com.ss.union.interactstory.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.AppContextHolder;

public class CacheDirUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getLogDirPath() {
        // When the hotfix proxy reports the call as supported, its result is returned instead of
        // the path lookup below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10331);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return com.ss.android.agilelogger.b.a_2.a(AppContextHolder.getApplication()).getAbsolutePath();
    }

}
