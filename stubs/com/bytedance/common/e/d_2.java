// Stand-in for the web settings helper: mixed-content mode and third-party cookies.
package com.bytedance.common.e;

import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class d_2 {

    public static void a(WebSettings settings, int mixedContentMode) {
        settings.setMixedContentMode(mixedContentMode);
    }

    public static void a(WebView webView, boolean accept) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, accept);
    }
}
