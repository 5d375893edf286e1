/*
 * Gives every screen a shared base: onCreate restores saved-state class loaders, builds a
 * page-event tracker from the launching intent, applies a translucent status bar and inflates the
 * layout a subclass names. Resume and pause keep a public resumed flag and notify AppLog only once
 * the user agreement in UnionEnvSettings is set. On destroy it clears the collected Rx
 * subscriptions and the decor view's pending handler messages. getResources forces a default
 * configuration whenever font scale is not 1, and the startActivity helpers build explicit
 * intents. Most methods first consult PatchProxy as the hook comment describes.
 */
package com.ss.union.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.services.apm.api.ApmReporter;
import com.ss.android.common.applog.AppLog;
import com.ss.union.base.SavedStateFixer;
import com.ss.union.core.UnionEnvSettings;
import com.ss.union.core.event.PageEventReporter;
import com.ss.union.core.event.PageEventSource;
import com.ss.union.core.event.PageEventTracker;
import com.ss.union.core.event.PageEventTrigger;
import com.ss.union.core.event.PageTriggerOwner;
import com.ss.union.widget.util.StatusBarUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends RxAppCompatActivity implements PageEventSource, PageTriggerOwner {
    public static final String TAG = "BaseActivity";
    // Hotfix hook: when a patch handles a method, PatchProxy reports it as supported and the method returns early
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set true after super.onResume and false right after super.onPause, so it tells whether the
     * page is in the foreground; it flips whether or not AppLog was notified.
     */
    public boolean resumed;
    /**
     * True from onCreate until onDestroy; callers can check isViewValid() before touching views
     * from callbacks that may arrive after destruction.
     */
    private boolean isViewValid;
    /**
     * Created in onCreate; getTrigger and getPreTrigger dereference it, so neither may be called
     * before onCreate.
     */
    private PageEventTracker mPageTriggerDelegate;

    /**
     * Created lazily by addAutoDisposable and null until the first subscription arrives; clear()
     * in onDestroy disposes every held subscription but leaves the container reusable.
     */
    private CompositeDisposable mDisposables;  // 管理 rx 绑定的生命周期


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32).isSupported) {
            return;
        }
        // Runs before super.onCreate, which is what reads savedInstanceState, so whatever it sets
        // on the bundle is in place when the framework restores state.
        SavedStateFixer.restoreSavedStateClassLoaders(this, savedInstanceState);
        super.onCreate(savedInstanceState);
        isViewValid = true;

        // Built before setStatusBar and setBindContentView, so subclasses overriding those hooks
        // can already use getTrigger.
        mPageTriggerDelegate = new PageEventTracker(this);
        mPageTriggerDelegate.handleIntent(getIntent());

        setStatusBar();
        setBindContentView();
    }

    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43).isSupported) {
            return;
        }
        StatusBarUtils.setTranslucent(this);
    }

    public void setBindContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33).isSupported) {
            return;
        }
        int layoutId = getLayoutId();
        // getLayoutId defaults to 0, so a subclass that does not override it gets no content view
        // here and must call setContentView itself.
        if (layoutId > 0) {
            setContentView(layoutId);
        }
    }

    public void addAutoDisposable(Disposable rxDisposable) {
        if (PatchProxy.proxy(new Object[]{rxDisposable}, this, changeQuickRedirect, false, 38).isSupported) {
            return;
        }
        if (rxDisposable == null) return;
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mDisposables.add(rxDisposable);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        if (PatchProxy.proxy(new Object[]{outState, outPersistentState}, this, changeQuickRedirect, false, 44).isSupported) {
            return;
        }
        // Exceptions while saving are reported to APM and swallowed so the activity does not
        // crash; the saved state may then be incomplete.
        try {
            super.onSaveInstanceState(outState, outPersistentState);
        } catch (Exception e) {
            ApmReporter.reportException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 47).isSupported) {
            return;
        }
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
            ApmReporter.reportException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34).isSupported) {
            return;
        }
        super.onStart();
    }


    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41).isSupported) {
            return;
        }
        super.onResume();
        // Before the agreement flag is set, resume is not reported to AppLog at all.
        if (UnionEnvSettings.getInstance().isAgreed()) {
            onTeaAgentResume();
        }
        resumed = true;
    }

    public void onTeaAgentResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51).isSupported) {
            return;
        }
        AppLog.onResume(this);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46).isSupported) {
            return;
        }
        super.onPause();
        // Cleared before the agreement check, so resumed is false even when AppLog is not told
        // about the pause.
        resumed = false;
        if (UnionEnvSettings.getInstance().isAgreed()) {
            onTeaAgentPause();
        }
    }

    public void onTeaAgentPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39).isSupported) {
            return;
        }
        AppLog.onPause(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45).isSupported) {
            return;
        }
        super.onDestroy();
        isViewValid = false;
        if (mDisposables != null) {
            mDisposables.clear();
        }

        // Drop pending callbacks still queued on the decor view's handler
        Window window = getWindow();
        if (window != null && window.getDecorView().getHandler() != null) {
            // A null token removes every queued callback and message; the handler is null when the
            // decor view is not attached, hence the check.
            window.getDecorView().getHandler().removeCallbacksAndMessages(null);
        }
    }

    public boolean isViewValid() {
        return isViewValid;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 37);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The Up button (android.R.id.home) simply finishes this activity; all other items go to
        // super.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 42).isSupported) {
            return;
        }
        if (newConfig.fontScale != 1f) {
            // The return value is unused; the call is made for its side effect of resetting the
            // resources' font scale before super handles the change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48);
        if (result.isSupported) {
            return (Resources) result.result;
        }
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        // Example: with a system font scale of 1.3, fontScale is 1.3, so a fresh Configuration set
        // to defaults (fontScale 1.0) is applied and sp text keeps its nominal size; setToDefaults
        // resets every field, not only fontScale.
        if (config.fontScale != 1f) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    public void startActivity(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 50).isSupported) {
            return;
        }
        try {
            // A launch failure, such as no activity matching the intent, is reported with its
            // stack trace and swallowed, so the caller sees neither an exception nor a result.
            super.startActivity(intent);
        } catch (Exception e) {
            PageEventReporter.reportException("StartActivity", Log.getStackTraceString(e));
        }
    }

    /**
     * 页面跳转
     *
     * @param pClass 要跳转的类
     * @param bundle 传参
     */
    public void startActivity(Class<?> pClass, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{pClass, bundle}, this, changeQuickRedirect, false, 35).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Routed through the overridden startActivity(Intent), so the same failure reporting
        // applies.
        startActivity(intent);
    }

    //带返回的
    public void startActivityForResult(Class<?> pClass, Bundle bundle,
                                       int requestCode) {
        if (PatchProxy.proxy(new Object[]{pClass, bundle, new Integer(requestCode)}, this, changeQuickRedirect, false, 40).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // This path has no try/catch here, so launch exceptions reach the caller.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public PageEventTrigger getTrigger() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36);
        if (result.isSupported) {
            return (PageEventTrigger) result.result;
        }
        return mPageTriggerDelegate.getTrigger();
    }

    public PageEventTrigger getPreTrigger() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49);
        if (result.isSupported) {
            return (PageEventTrigger) result.result;
        }
        // Returns the tracker's incoming trigger, distinct from the one getTrigger returns.
        return mPageTriggerDelegate.getIncomingTrigger();
    }

    public int getLayoutId() {
        // Zero means no layout; setBindContentView skips any value not above 0.
        return 0;
    }


    /* --------------------------------------------------------------------------------------------
     *  以下是 PageEventSource 接口的实现 或者 默认的 stub 实现
     * ------------------------------------------------------------------------------------------*/
    @Override
    public boolean uploadPageEvent() {
        // Page event upload is off by default and no page name, event name or common parameters
        // are given; subclasses override these four to supply them.
        return false;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public String getPageEventName() {
        return null;
    }

    @Override
    public Bundle getCommonBundle() {
        return null;
    }

}
