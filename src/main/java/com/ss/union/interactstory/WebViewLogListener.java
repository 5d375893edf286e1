/*
 * Singleton web SDK log listener that sends every message to ISApplication.logWebViewInit;
 * initCrashReporting registers this instance.
 */
package com.ss.union.interactstory;

public final class WebViewLogListener implements com.bytedance.lynx.webview.internal.d_2 {

    static final com.bytedance.lynx.webview.internal.d_2 instance = new WebViewLogListener();

    private WebViewLogListener() {
    }

    @Override
    public void a(String message) {
        ISApplication.logWebViewInit(message);
    }
}
