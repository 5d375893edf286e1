/*
 * Configures a WebView in one apply call, covering JavaScript, mixed content, zoom, viewport, DOM
 * storage, file access, image loading and software layering, plus a user agent extended with the
 * app version and, when set, the ppe channel. The flags are instance fields that default to true.
 * The Context is held only weakly, so apply does nothing once that Context has been collected.
 * create, apply and buildUserAgent each first offer themselves to PatchProxy and return its result
 * when it is supported.
 */
package com.ss.union.interactstory.base.webview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.view.ViewCompat;

import com.bytedance.common.e.d_2;
import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.UnionEnvSettings;

import java.lang.ref.WeakReference;

/**
 * Applies the app's default settings and user agent to a WebView.
 */
public class WebSettingsConfigurator {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static WebSettingsConfigurator create(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1233);
        if (result.isSupported) {
            return (WebSettingsConfigurator) result.result;
        }
        return new WebSettingsConfigurator(context);
    }

    /**
     * Weak so that a configurator that outlives its screen does not keep the Context alive.
     */
    private WeakReference<Context> contextRef;

    private boolean jsEnabled = true;
    private boolean zoomEnabled = true;
    private boolean wideViewPortEnabled = true;
    private boolean mixedContentAllowed = true;
    private boolean domStorageEnabled = true;
    private boolean fileAccessEnabled = true;
    private boolean networkImagesEnabled = true;
    private boolean layerTypeSoftware = true;

    private WebSettingsConfigurator(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public void apply(WebView webView) {
        if (PatchProxy.proxy(new Object[]{webView}, this, changeQuickRedirect, false, 1234).isSupported) {
            return;
        }
        if (webView == null || contextRef.get() == null) {
            return;
        }

        WebSettings webSettings = webView.getSettings();

        try {
            webSettings.setJavaScriptEnabled(jsEnabled);
        } catch (Exception e) {
            Logger.w("SSWebSettings", "setJavaScriptEnabled failed");
        }
        // Compatibility mode lets some insecure subresources load on secure pages, while false
        // switches to never allowing them.
        webSettings.setMixedContentMode(mixedContentAllowed
                ? WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // This is a static call, so it turns off remote debugging for every WebView in the
        // process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);

        // Errors from the zoom calls are swallowed so that the remaining settings are still
        // applied.
        try {
            if (zoomEnabled) {
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                com.bytedance.common.e.a_2.a(webSettings, false);
            } else {
                webSettings.setSupportZoom(false);
            }
        } catch (Throwable ignored) {

        }

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(wideViewPortEnabled);
        webSettings.setDomStorageEnabled(domStorageEnabled);
        webSettings.setAllowFileAccess(fileAccessEnabled);
        // The flag is inverted because this setter blocks rather than allows: with
        // networkImagesEnabled true, blocking is false.
        webSettings.setBlockNetworkImage(!networkImagesEnabled);
        webSettings.setUserAgentString(buildUserAgent(webSettings));

        // The software layer type takes this view off hardware rendering.
        if (layerTypeSoftware) {
            ViewCompat.setLayerType(webView, View.LAYER_TYPE_SOFTWARE, null);
        }
        com.bytedance.common.e.b_2.a(webView.getSettings(), true);
        d_2.a(webView.getSettings(), 0);
        d_2.a(webView, true);
    }

    public String buildUserAgent(WebSettings webSettings) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webSettings}, this, changeQuickRedirect, false, 1235);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: with versionName v and an empty ppe channel, the result is the current agent
        // followed by " InteractStory/v"; with channel p it ends in " InteractStory/v env/p".
        StringBuilder sb = new StringBuilder(webSettings.getUserAgentString());
        sb.append(" InteractStory/").append(UnionEnvSettings.getInstance().getVersionName());
        String ppe = UnionEnvSettings.getInstance().getPpeChannel();
        // TextUtils.isEmpty treats both null and an empty string as unset, so neither adds the env
        // part.
        if (!TextUtils.isEmpty(ppe)) {
            sb.append(" env/").append(ppe);
        }
        return sb.toString();
    }
}
