/*
 * A WebView subclass that reports to the monitor reached through i.a() whenever UnionEnvSettings
 * reports hasAgreeLevel. It configures and registers itself on construction and notifies the
 * monitor before loads, back navigation, reload, attach and destroy. Every method first offers the
 * call to PatchProxy with its own id and returns without running its body when the proxy reports
 * it supported; for the overrides this also skips the WebView's own implementation. The agreement
 * check is repeated in every method, so a change to it takes effect on the next call.
 */
package com.ss.union.interactstory.base.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.bytedance.android.monitor.webview.c_2;
import com.bytedance.android.monitor.webview.h;
import com.bytedance.android.monitor.webview.i;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.UnionEnvSettings;

import java.util.Map;

/**
 * WebView that reports its page lifecycle to the webview monitor when monitoring is allowed.
 */
public class ISWebview extends WebView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ISWebview(Context context) {
        this(context, null);
    }

    public ISWebview(Context context, AttributeSet attrs) {

        // The context is replaced in a static helper because super must be the first statement,
        // and setupMonitor runs only after the WebView itself exists.
        super(wrapConfigContext(context), attrs);
        setupMonitor();
    }

    private static Context wrapConfigContext(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1220);
        if (result.isSupported) {
            return (Context) result.result;
        }
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {
            // On API 21-22 the WebView gets a context with a fresh configuration
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    private void setupMonitor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1221).isSupported) {
            return;
        }
        // configureMonitor runs before this view is passed to k, so the configuration is already
        // in place when that call is made.
        if (UnionEnvSettings.getInstance().hasAgreeLevel()) {
            configureMonitor();
            i.a().k(this);
        }
    }

    /**
     * Public, though in this file only setupMonitor calls it: it takes the builder from c(), sets
     * it with a new h, this class's name and two true flags, then hands it back through a(...).
     */
    public void configureMonitor(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1217).isSupported) {
            return;
        }
        c_2.a_2 configBuilder = i.a().c();

        configBuilder
                .a(new h())
                .a(new String[]{ISWebview.class.getName()})
                .a(true)
                .b(true);

        i.a().a(configBuilder);
    }

    @Override
    public void goBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1223).isSupported) {
            return;
        }
        // The monitor is notified before super, so it hears of the event before the WebView acts
        // on it; reload, destroy, both loadUrl overloads and onAttachedToWindow keep the same
        // order.
        if (UnionEnvSettings.getInstance().hasAgreeLevel()){
            i.a().n(this);
        }
        super.goBack();
    }

    @Override
    public void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1224).isSupported) {
            return;
        }
        if (UnionEnvSettings.getInstance().hasAgreeLevel()){
            i.a().m(this);
        }
        super.reload();
    }

    @Override
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1225).isSupported) {
            return;
        }
        if (UnionEnvSettings.getInstance().hasAgreeLevel()){
            // Reported before super.destroy(), while the view is still usable.
            i.a().l(this);
        }
        super.destroy();
    }

    @Override
    public void loadUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1219).isSupported) {
            return;
        }
        if (UnionEnvSettings.getInstance().hasAgreeLevel()){
            i.a().d(this, url);
        }
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (PatchProxy.proxy(new Object[]{url, additionalHttpHeaders}, this, changeQuickRedirect, false, 1222).isSupported) {
            return;
        }
        // Both loadUrl overloads report only the url, and the extra headers are not passed to the
        // monitor.
        if (UnionEnvSettings.getInstance().hasAgreeLevel()){
            i.a().d(this, url);
        }
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1218).isSupported) {
            return;
        }
        if (UnionEnvSettings.getInstance().hasAgreeLevel()){
            i.a().o(this);
        }
        super.onAttachedToWindow();
    }
}
