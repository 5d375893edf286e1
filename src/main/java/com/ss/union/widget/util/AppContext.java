/*
 * Keeps one process-wide Context in a lazily created singleton. A caller stores it through
 * getInstance().setContext(...), and any code can then read it with the static getContext(), which
 * returns null until setContext has been called.
 */
package com.ss.union.widget.util;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class AppContext {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored exactly as passed to setContext; null until then.
     */
    private Context context;

    private AppContext() {
    }

    /**
     * The holder class is loaded only when getInstance first reads INSTANCE, so the instance is
     * created once, on first use.
     */
    private static class SingletonHolder {
        private static final AppContext INSTANCE = new AppContext();
    }

    public static AppContext getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12685);
        if (result.isSupported) {
            return (AppContext) result.result;
        }
        return SingletonHolder.INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12686);
        if (result.isSupported) {
            return (Context) result.result;
        }
        return getInstance().context;
    }
}
