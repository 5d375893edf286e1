package com.bytedance.sdk.bridge.model;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.js.b_2.a;

/** Stand-in for the JS bridge SDK: one call from a page; its result goes back to the page's callback. */
public class BridgeContext {
    private final WebView webView;
    private final String callbackId;
    private boolean answered;

    public BridgeContext(WebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }

    public WebView getWebView() {
        return webView;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public Activity getActivity() {
        Context c = webView == null ? null : webView.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /** Sends the result to the page (once). */
    public void callback(BridgeResult result) {
        if (answered || result == null) {
            return;
        }
        answered = true;
        a.sendCallback(webView, callbackId, result.toJSON());
    }

    /** Sends the result to the page (shortened name). */
    public void a(BridgeResult result) {
        callback(result);
    }
}
