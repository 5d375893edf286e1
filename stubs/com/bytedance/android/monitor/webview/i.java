// Stand-in for the web view monitor: page events of the monitored web views go to the log while
// monitoring is enabled.
package com.bytedance.android.monitor.webview;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import java.util.Arrays;

public class i {

    private static final String TAG = "WebViewMonitor";
    private static final i INSTANCE = new i();

    private volatile boolean enabled = true;
    private c_2.a_2 config;

    public static i a() {
        return INSTANCE;
    }

    public c_2.a_2 c() {
        return new c_2.a_2();
    }

    public void a(c_2.a_2 config) {
        this.config = config;
    }

    public void a(boolean enable) {
        enabled = enable;
    }

    private void log(WebView view, String event, Object detail) {
        if (!enabled) {
            return;
        }
        if (config != null && config.webViewClasses.length > 0
                && !Arrays.asList(config.webViewClasses).contains(view.getClass().getName())) {
            return;
        }
        Log.d(TAG, event + " " + view.getClass().getSimpleName() + " " + detail);
    }

    public void k(WebView view) {
        log(view, "attach", "");
    }

    public void a(WebView view, int progress) {
        log(view, "progress", progress);
    }

    public void l(WebView view) {
        log(view, "destroy", "");
    }

    public void m(WebView view) {
        log(view, "reload", "");
    }

    public void n(WebView view) {
        log(view, "goBack", "");
    }

    public void o(WebView view) {
        log(view, "attachedToWindow", "");
    }

    public void d(WebView view, String url) {
        log(view, "loadUrl", url);
    }

    public void a(WebView view, String url, Bitmap favicon) {
        log(view, "pageStarted", url);
    }

    public void c(WebView view, String url) {
        log(view, "pageFinished", url);
    }

    public void a(WebView view, WebResourceRequest request, WebResourceError error) {
        log(view, "error", request.getUrl() + " " + error.getErrorCode());
    }

    public void a(WebView view, int errorCode, String description, String failingUrl) {
        log(view, "error", failingUrl + " " + errorCode + " " + description);
    }

    public void a(WebView view, WebResourceRequest request, WebResourceResponse response) {
        log(view, "httpError", request.getUrl() + " " + response.getStatusCode());
    }
}
