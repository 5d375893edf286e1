/*
 * Implements a full-page web screen on top of BaseWebFragment, built from a data-binding layout
 * with a title bar. onCreateView inflates the binding and chooses whether the title bar shows;
 * onViewCreated attaches the web view, assigns the error and progress views, applies settings,
 * installs the two client classes and loads the url from the arguments. The clients drive the
 * base-class state: progress hides the loader, page titles go to the title bar, and main-frame
 * errors show the error view. Links with non-web schemes are sent to the app router or to external
 * apps. Back presses first step back through the web history, and each load adds environment
 * headers when a channel is configured.
 */
package com.ss.union.interactstory.base.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bytedance.common.utility.Logger;
import com.ss.android.agilelogger.ALog;
import com.ss.union.core.UnionEnvSettings;
import com.ss.union.core.intent.UrlRouter;
import com.ss.union.interactstory.databinding.CommonWebFragmentBinding;
import com.ss.union.interactstory.web.SslWebViewClient;
import com.ss.union.interactstory.web.WebChromeClientBase;
import com.ss.union.widget.util.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class CommonWebFragment extends BaseWebFragment {
    CommonWebFragmentBinding binding;

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root is padded for the status bar only in normal mode; full-screen pages get no
        // padding.
        if (fullScreen == 0) {
            StatusBarUtils.setStatusBarPadding(binding.rootLayout);
        }
        // attachWebView creates the view, so it must run before the settings and clients below are
        // applied.
        attachWebView(binding.webContainer);

        errorView = binding.searchResultBinding.container;
        progressLayout = binding.networkErrorBinding.rootLayout;

        // Settings are applied after the view is in its container, and before the clients are
        // installed and the url is loaded.
        recycleWebView();


        webView.setWebViewClient(new WebViewClientImpl());
        webView.setWebChromeClient(new ChromeClientImpl());

        com.bytedance.sdk.bridge.js.b_2.a.a(webView);
        // The url comes from the arguments and passes through this class's loadUrlWithParams
        // override.
        loadUrl(url);
        binding.titleBarBinding.backIcon.setOnClickListener(this::onBackClicked);
    }

    final void onBackClicked(View view) {
        activity.onBackPressed();
    }

    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view from super is not used; the binding root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = CommonWebFragmentBinding.inflate(inflater, container, false);
        // The title bar container shows only when both layoutType and fullScreen are 0; for
        // example, fullScreen 1 hides it.
        binding.titleBarBinding.setShowContainer(layoutType == 0 && fullScreen == 0);
        binding.titleBarBinding.setShowIcon(false);
        binding.titleBarBinding.backIcon.setVisibility(View.VISIBLE);
        return binding.getRoot();
    }

    @Override
    public boolean shouldInterceptBack() {
        // Consumes the back press only when the web history has an earlier page.
        return goBackIfPossible();
    }


    boolean goBackIfPossible() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    void loadUrlWithParams(String url, Map<String, String> paramNameValue) {
        // Copies the map because the base class passes Collections.emptyMap(), which cannot be
        // modified; with channel "c" the load gets x-use-ppe=1 and x-tt-env=c as extra headers.
        Map<String, String> newParamNameValue = new HashMap<>(paramNameValue);
        String channel = UnionEnvSettings.getInstance().getPpeChannel();
        if (!TextUtils.isEmpty(channel)) {
            newParamNameValue.put("x-use-ppe", "1");
            newParamNameValue.put("x-tt-env", channel);
        }
        super.loadUrlWithParams(url, newParamNameValue);
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    class ChromeClientImpl extends WebChromeClientBase {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.d("CommonWebFragment", "onProgressChanged:" + newProgress);
            // Hides the loader once progress reaches 100.
            updateProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title)) {
                binding.titleBarBinding.setTitle(title);
            }
        }
    }

    class WebViewClientImpl extends SslWebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.d("CommonWebFragment", "onPageStarted " + url);
            showProgress();
            // A new page start hides a visible error view unless the start came from reloadPage,
            // so during a reload the error view stays up until the page finishes.
            if (binding.searchResultBinding.container.getVisibility() == View.VISIBLE && !reloading) {
                binding.searchResultBinding.container.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.d("CommonWebFragment", "onPageFinished:" + url);
            super.onPageFinished(view, url);
            // Skipped while showingError is set, so a failed page finishing does not hide the
            // error view it just caused.
            if (!showingError) {
                binding.searchResultBinding.container.setVisibility(View.GONE);
                binding.webContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // With no network the error view is already shown; otherwise only main-frame failures
            // show it and subresource failures are ignored.
            if (handleNoNetwork()) {
                return;
            }
            if (request.isForMainFrame()) {
                showErrorView();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Logger.e("CommonWebFragment", "errorCode: " + errorCode + " description: " + description + "failingUrl: " + failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);
            // On API 23 and above the request-based overload handles errors, so this legacy path
            // returns to avoid handling them twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            if (handleNoNetwork()) {
                return;
            }
            showErrorView();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Uri uri = request.getUrl();
            Log.d("CommonWebFragment", "shouldOverrideUrlLoading: " + uri.toString());
            // App-scheme links go to UrlRouter, and returning true stops the web view from loading
            // them.
            if ("snssdk3031".equals(uri.getScheme())) {
                UrlRouter.openUrl(view.getContext(), uri.toString());
                return true;
            }
            // Other non-web schemes are tried in an external app; if none opens, the default
            // handling decides.
            if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
                if (openExternalApp(view, request)) {
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            Logger.d("CommonWebFragment", "onLoadResource " + url);
        }

        /**
         * Returns false when no activity resolves the link or starting it throws, which lets the
         * caller fall back to the default handling.
         */
        private boolean openExternalApp(WebView webView, WebResourceRequest request) {
            Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());

            if (intent.resolveActivity(webView.getContext().getPackageManager()) == null) {
                return false;
            }

            try {
                startActivity(intent);
                return true;
            } catch (Exception e) {
                ALog.e("CommonWebFragment", "shouldOverrideUrlLoading:通过Activity 打开链接失败", e);
            }
            return false;
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // The history update is logged only in debug mode and is always passed on to super.
            if (Logger.debug()) {
                Logger.v("CommonWebFragment", "doUpdateVisitedHistory " + view.getUrl() + " " + url + " " + isReload);
            }
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }
}
