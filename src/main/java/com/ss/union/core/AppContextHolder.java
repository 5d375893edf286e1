/*
 * Keeps the process-wide Application in a static field so code without a Context of its own can
 * reach one; setApplication must run before either getter returns anything useful.
 */
package com.ss.union.core;

import android.app.Application;
import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AppContextHolder {
    private static Application application;

    public static void setApplication(Application application) {
        AppContextHolder.application = application;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 211);
        if (result.isSupported) {
            return (Context) result.result;
        } else {
            // Without a hotfix result this dereferences the stored Application, so calling
            // getContext before setApplication throws NullPointerException.
            return application.getApplicationContext();
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
