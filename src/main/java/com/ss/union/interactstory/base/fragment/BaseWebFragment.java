/*
 * Hosts a lazily created web view inside a fragment, along with a progress layout and an error
 * view that subclasses assign. onCreate reads the url, layout type and full-screen flag from the
 * arguments. Subclasses then call attachWebView to put the view in a container, recycleWebView to
 * apply settings, and loadUrl, which normalizes the address first. A WebStateMonitor, registered
 * in onAttach and unregistered in onDetach, calls back into onResult, which either shows the error
 * view or reloads the page. The reloading and showingError flags record the error state so that
 * subclass callbacks can decide what to hide, and onDestroyView tears the view down through
 * destroyWebView.
 */
package com.ss.union.interactstory.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.l;
import com.bytedance.lynx.webview.TTWebSdk;
import com.ss.android.agilelogger.ALog;
import com.ss.union.base.BaseFragment;
import com.ss.union.core.AppContextHolder;
import com.ss.union.core.UnionEnvSettings;
import com.ss.union.interactstory.base.webview.ISWebview;
import com.ss.union.interactstory.base.webview.WebSettingsConfigurator;
import com.ss.union.interactstory.utils.BooleanCallback;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.FragmentUtils;
import com.ss.union.interactstory.utils.WebStateMonitor;
import com.ss.union.net.NetworkUtils;
import com.ss.union.widget.util.StatusBarUtils;

import java.util.Collections;
import java.util.Map;

/**
 * 通用Web容器, 错误页面 进度条等
 */
public abstract class BaseWebFragment extends BaseFragment implements FragmentUtils.BackInterceptor, BooleanCallback {
    /**
     * Filled in onCreate from the arguments; layoutType and fullScreen stay 0 when their keys are
     * absent.
     */
    int layoutType;
    int fullScreen;
    String url;

    /**
     * Null until ensureWebView succeeds and again after releaseWebView, so callers guard against
     * null.
     */
    @Nullable
    ISWebview webView;
    protected LinearLayout progressLayout;
    private ViewGroup webContainer;
    View errorView;


    /**
     * Set by reloadPage and cleared by showErrorView.
     */
    boolean reloading = false;

    /**
     * Set by showErrorView and cleared by reloadPage; subclasses read it to avoid hiding an error
     * view that was just shown.
     */
    boolean showingError = false;

    // 网络链接监控器
    WebStateMonitor monitor = null;

    BaseWebFragment() {}

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A failure here is only printed, so attaching still succeeds; onDetach checks for a
            // null monitor.
            monitor = new WebStateMonitor(activity.getApplicationContext(), this);
            monitor.register();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (monitor != null)
            monitor.unregister();
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ALog.i("BaseWebFragment", "onCreate");

        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url_key");
            layoutType = args.getInt("layout_type", 0);
            fullScreen = args.getInt("is_full_screen", 0);
        }
    }

    /**
     * Stores the container that showErrorView later hides, so this must run before errors can be
     * shown.
     */
    void attachWebView(ViewGroup container) {
        ensureWebView();
        if (webView == null) {
            ensureWebView();
        }
        // WebView添加到xml中。格式和设置一些配置
        webContainer = container;
        if (webView != null) {
            // Makes the view fill the container in both directions.
            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webContainer.addView(webView);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        }
    }

    /**
     * Creates the view if needed and applies WebSettingsConfigurator to it; initWebView does
     * exactly the same.
     */
    void recycleWebView() {
        ensureWebView();
        WebSettingsConfigurator.create(getContext())
                .apply(webView);
    }

    void initWebView() {
        recycleWebView();
    }

    /**
     * If the constructor throws, the exception is logged and webView stays null, so later calls
     * find no view.
     */
    void ensureWebView() {
        try {
            if (webView == null) {
                webView = new ISWebview(getContext());
            }
        } catch (Exception e) {
            //may failed
            e.printStackTrace();
            ALog.e("BaseWebFragment", "createWebView:" + getClass().getName() + " exception:" + Log.getStackTraceString(e));
        }
    }

    /**
     * Does nothing for an empty url or a missing view; the map is passed to the web view's loadUrl
     * as extra HTTP request headers.
     */
    void loadUrlWithParams(String url, Map<String, String> paramNameValue) {
        if (!TextUtils.isEmpty(url) && webView != null) {
            webView.loadUrl(normalizeUrl(url), paramNameValue);
        }
    }

    void loadUrl(@Nullable String url) {
        loadUrlWithParams(url, Collections.emptyMap());
    }

    private String normalizeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String newUrl = url;
        if (!(url.startsWith("https://") || url.startsWith("http://")))
            newUrl = "http://" + url;
        if (newUrl.contains("isFullScreen=1")) {
            newUrl = newUrl + "&status_bar_height=" + getStatusBarHeightDp();
        }
        return newUrl;
    }

    /**
     * Converts the status bar height from pixels to dp and truncates; returns 0 when there is no
     * activity.
     */
    private int getStatusBarHeightDp() {
        if (activity == null) return 0;
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        return (int) (statusBarHeight / density);
    }

    /**
     * The views are toggled only when both are set, but the flags are updated in every case.
     */
    void showErrorView() {
        if (webContainer != null && errorView != null) {
            webContainer.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
        }
        reloading = false;
        showingError = true;
    }

    /**
     * Overrides must call super so that the view, container and error view references are cleared.
     */
    @CallSuper
    void releaseWebView() {
        destroyWebView(webView);
        webView = null;
        webContainer = null;
        errorView = null;
    }

    /**
     * Returns without doing anything when called off the main thread.
     */
    public void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }


        Looper mainLooper = Looper.getMainLooper();
        Looper myLooper = Looper.myLooper();
        if (myLooper != mainLooper) {
            return;
        }
        // Replaces the current page, stops loading and drops any pending handler messages before
        // the view is detached and destroyed.
        webView.loadUrl("about:blank");
        webView.stopLoading();
        if (webView.getHandler() != null) {
            webView.getHandler().removeCallbacksAndMessages(null);
        }
        webView.removeAllViews();
        ViewParent parent = webView.getParent();
        // The parent is cast to ViewGroup before the view is removed from it.
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.setTag(null);
        webView.clearHistory();
        webView.destroy();
    }

    void showProgress() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only hides the layout once progress reaches 100; showProgress is what makes it visible.
     */
    void updateProgress(int progress) {
        if (progressLayout == null) return;
        if (progress >= 100) {
            progressLayout.setVisibility(View.GONE);

        }
    }

    @Override
    public void onResult(boolean agree) {
        if (!agree) {
            showErrorView();
        } else {
            reloadPage();
        }
    }

    public void onResume() {
        super.onResume();
        if (webView != null)
            webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null)
            webView.onPause();
    }

    @CallSuper
    public void onDestroyView() {
        super.onDestroyView();
        releaseWebView();
        if (webView != null) {
            webView.destroy();
        }
        ALog.i(getClass().getCanonicalName(), "onDestroyView");
    }

    @Override
    public boolean shouldInterceptBack() {
        return false;
    }

    void reloadPage() {
        // The flags change before reload so that page callbacks fired during the reload see the
        // new state.
        reloading = true;
        showingError = false;
        if (webView != null) webView.reload();
        showProgress();
    }

    /**
     * Returns true when there is no network, after showing the error view, so callers can stop
     * their own error handling.
     */
    boolean handleNoNetwork() {
        boolean hasNetwork = NetworkUtils.isNetworkAvailable(getContext());
        if (!hasNetwork) {
            showErrorView();
        }
        return !hasNetwork;
    }

    void reportLoadError(String method, long storyId, int errorCode, String description, String failingUrl) {
        // Nothing is logged or reported until the environment settings report an agreement level.
        if (!UnionEnvSettings.getInstance().hasAgreeLevel()) {
            return;
        }
        Logger.e("BaseWebFragment", "method: " + method + " errorCode: " + errorCode + " description: " + description + "failingUrl: " + failingUrl);
        // Favicon failures are logged but never reported.
        if (!TextUtils.isEmpty(failingUrl) && failingUrl.endsWith("favicon.ico")) {
            return;
        }
        try {
            Bundle bundle = new Bundle();
            bundle.putString("story_id", String.valueOf(storyId));
            // Records "x5" when the SDK reports its own web view is in use, and "default"
            // otherwise.
            bundle.putString("if_x5", TTWebSdk.isTTWebView() ? "x5" : "default");
            bundle.putInt("error_code", errorCode);
            bundle.putString("method", method);
            bundle.putString("error_desc", description);
            if (!TextUtils.isEmpty(failingUrl))
                bundle.putString("fail_url", failingUrl);
            // When the returned value is non-null, its name() is stored under net_status.
            l.a_2 networkType = l.c(AppContextHolder.getApplication());
            if (networkType != null)
                bundle.putString("net_status", networkType.name());
            EventUtils.reportBundle("client_load_error", bundle);
        } catch (Exception e) {
        }
    }
}
