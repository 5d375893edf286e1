/*
 * A WebViewClient that reports page starts, page finishes and load errors to i.a(), but only when
 * UnionEnvSettings reports hasAgreeLevel. It hands URLs beginning with "snssdk3031" to UrlRouter
 * instead of the WebView. After an SSL error it asks the user whether to continue. The prompt's
 * two buttons go through ProceedClickListener and CancelClickListener, which call back into the
 * static proceedSslError and cancelSslError here, while cancelling the dialog calls
 * handler.cancel() directly.
 */
package com.ss.union.interactstory.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.android.monitor.webview.i;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.UnionEnvSettings;
import com.ss.union.core.intent.UrlRouter;

public class SslWebViewClient extends WebViewClient {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        if (PatchProxy.proxy(new Object[]{webView, url, favicon}, this, changeQuickRedirect, false, 11384).isSupported) {
            return;
        }
        // The superclass always runs first. The hasAgreeLevel check gates only the extra i.a()
        // call, and the other page and error callbacks below follow the same order.
        super.onPageStarted(webView, url, favicon);
        if (UnionEnvSettings.getInstance().hasAgreeLevel()) {
            i.a().a(webView, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        if (PatchProxy.proxy(new Object[]{webView, url}, this, changeQuickRedirect, false, 11385).isSupported) {
            return;
        }
        super.onPageFinished(webView, url);
        if (UnionEnvSettings.getInstance().hasAgreeLevel()) {
            i.a().c(webView, url);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        if (PatchProxy.proxy(new Object[]{webView, webResourceRequest, webResourceError}, this, changeQuickRedirect, false, 11381).isSupported) {
            return;
        }
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        if (UnionEnvSettings.getInstance().hasAgreeLevel()) {
            i.a().a(webView, webResourceRequest, webResourceError);
        }
    }

    /**
     * The older int-code form of the error callback, handled the same way as the overload above:
     * superclass first, then i.a() when agreed.
     */
    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        if (PatchProxy.proxy(new Object[]{webView, new Integer(errorCode), description, failingUrl}, this, changeQuickRedirect, false, 11386).isSupported) {
            return;
        }
        super.onReceivedError(webView, errorCode, description, failingUrl);
        if (UnionEnvSettings.getInstance().hasAgreeLevel()) {
            i.a().a(webView, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        if (PatchProxy.proxy(new Object[]{webView, webResourceRequest, webResourceResponse}, this, changeQuickRedirect, false, 11383).isSupported) {
            return;
        }
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        if (UnionEnvSettings.getInstance().hasAgreeLevel()) {
            i.a().a(webView, webResourceRequest, webResourceResponse);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{webView, url}, this, changeQuickRedirect, false, 11388);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (url.startsWith("snssdk3031")) {
            UrlRouter.openUrl(webView.getContext(), url);
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 11382).isSupported) {
            return;
        }
        // The handler stays unanswered until one of the three listeners attached below runs.
        final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage("SSL认证失败，是否继续访问？");
        builder.setPositiveButton("确定", new ProceedClickListener(handler));
        builder.setNegativeButton("取消", new CancelClickListener(handler));
        // A dialog cancelled by back key or outside touch clicks neither button, so this listener
        // cancels the handler too. The handler is thus answered on either button press and on a
        // cancel.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                handler.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Static target of ProceedClickListener. dialog and which are used only as patch-proxy
     * arguments, and proceed() lets the load continue despite the SSL error.
     */
    static final void proceedSslError(SslErrorHandler handler, DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{handler, dialog, new Integer(which)}, null, changeQuickRedirect, true, 11380).isSupported) {
            return;
        }
        handler.proceed();
    }

    /**
     * Static target of CancelClickListener. Its cancel() has the same effect as the dialog's
     * cancel listener in onReceivedSslError.
     */
    static final void cancelSslError(SslErrorHandler handler, DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{handler, dialog, new Integer(which)}, null, changeQuickRedirect, true, 11387).isSupported) {
            return;
        }
        handler.cancel();
    }
}
