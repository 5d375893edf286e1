/*
 * Lazily created singleton that builds a "//account/login" url carrying the login source, passes
 * it with the context to i.a, and holds at most one pending UserCallback. notifyLogin stores the
 * user in AppContext, answers and clears the pending callback, then calls every registered
 * LoginListener; notifyLogout calls the listeners only. cancelLogin answers the pending callback
 * with onCancel and clears it. A new login call replaces the pending callback without answering
 * the old one.
 */
package com.ss.union.user.login;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.i;
import com.ss.union.core.AppContext;
import com.ss.union.core.intent.UrlRouter;
import com.ss.union.model.User;
import com.ss.union.user.callback.UserCallback;

public class LoginManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    private UserCallback callback;

    private LoginManager() {
    }

    /**
     * volatile is what makes the double-checked locking in getInstance work: without it another
     * thread could see a non-null reference to an instance not yet fully built.
     */
    private static volatile LoginManager instance;

    public static LoginManager getInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12438);
        if (patchProxyResult.isSupported) return (LoginManager) patchProxyResult.result;
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    private final com.bytedance.common.utility.collection.c_2<LoginListener> listeners = new com.bytedance.common.utility.collection.c_2<>();

    public void addListener(LoginListener listener) {
        if (PatchProxy.proxy(new Object[] {listener}, this, changeQuickRedirect, false, 12435).isSupported) return;
        // Null listeners are ignored; this lock is the same one held while notifying, so
        // registering from another thread waits until a notification in progress finishes.
        if (listener == null) return;
        synchronized (listeners) {
            listeners.a(listener);
        }
    }

    public void removeListener(LoginListener listener) {
        if (PatchProxy.proxy(new Object[] {listener}, this, changeQuickRedirect, false, 12436).isSupported) return;
        if (listener == null) return;
        synchronized (listeners) {
            listeners.b(listener);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void login(Context context, String loginFrom) {
        if (PatchProxy.proxy(new Object[] {context, loginFrom}, this, changeQuickRedirect, false, 12441).isSupported) return;
        // Passing null also drops any pending callback without calling it.
        login(context, loginFrom, null);
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public void login(Context context, String loginFrom, UserCallback callback) {
        if (PatchProxy.proxy(new Object[] {context, loginFrom, callback}, this, changeQuickRedirect, false, 12437).isSupported) return;
        // The callback is answered later by notifyLogin or cancelLogin, never by this method.
        this.callback = callback;
        String url = UrlRouter.UrlBuilder.forUrl("//account/login")
                .addParam("source", loginFrom)
                .build();
        i.a(context, url).a();
    }

    public void loginWithCallback(Context context, String loginFrom, UserCallback callback) {
        login(context, loginFrom, callback);
    }

    @SuppressWarnings("WeakerAccess")
    public void cancelLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12439).isSupported) return;
        if (callback != null) {
            callback.onCancel();
            // Cleared after onCancel so a later cancel or notifyLogin cannot answer the same
            // request twice.
            callback = null;
        }
    }

    public void notifyLogout(com.bytedance.sdk.account.a.a_2 accountInfo) {
        if (PatchProxy.proxy(new Object[] {accountInfo}, this, changeQuickRedirect, false, 12434).isSupported) return;
        synchronized (listeners) {
            for (LoginListener listener : listeners) {
                listener.onLogout(accountInfo);
            }
        }
    }

    public void notifyLogin(User user) {
        if (PatchProxy.proxy(new Object[] {user}, this, changeQuickRedirect, false, 12440).isSupported) return;
        // The current user is stored before the callback and listeners run.
        AppContext.getInstanceOrDefault().setCurrentUser(user);
        if (callback != null) {
            callback.onSuccess(user);
            callback = null;
        }
        synchronized (listeners) {
            for (LoginListener listener : listeners) {
                listener.onLogin(user);
            }
        }
    }

}
