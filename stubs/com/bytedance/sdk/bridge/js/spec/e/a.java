package com.bytedance.sdk.bridge.js.spec.e;

import android.webkit.WebView;

import org.json.JSONObject;

/** Stand-in for the JS bridge SDK: sends events to the page. */
public class a {
    public static void a(String event, JSONObject params, WebView webView) {
        com.bytedance.sdk.bridge.js.b_2.a.sendEvent(webView, event, params);
    }

    public static void a(a_2 event, JSONObject params, WebView webView) {
        a(event.a(), params, webView);
    }
}
