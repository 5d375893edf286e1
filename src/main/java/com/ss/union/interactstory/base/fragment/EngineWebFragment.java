/*
 * Shows a story page in a WebView. loadUrl appends query parameters built from the fiction, token,
 * source and app settings, and passes a second map of extra entries when a ppe channel is
 * configured. initWebView installs the WebView and chrome clients below and hands a counter,
 * player, line cache, controller and ad loader to the js bridge call along with the WebView;
 * onDestroyView passes the same modules to a paired call and drops them. Lifecycle and
 * connectivity changes are passed to the bridge as named events. The player UI (danmaku, floating
 * menu, ad timing) starts only after both an OpenedWorkEvent and the fiction data have arrived, in
 * either order.
 */
package com.ss.union.interactstory.base.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ss.android.agilelogger.ALog;
import com.ss.android.common.applog.x;
import com.ss.union.base.BaseActivity;
import com.ss.union.core.AppContext;
import com.ss.union.core.UnionEnvSettings;
import com.ss.union.core.appinfo.ChannelInfo;
import com.ss.union.debug.DebugHelper;
import com.ss.union.interactstory.audio.AudioPlayerModule;
import com.ss.union.interactstory.audio.EngineBridgeModule;
import com.ss.union.interactstory.audio.ReadControlBridge;
import com.ss.union.interactstory.audio.ReadNumberCounter;
import com.ss.union.interactstory.audio.StoryLineCache;
import com.ss.union.interactstory.danmaku.CGFictionDanmakuPresenter;
import com.ss.union.interactstory.download.DownloadManager;
import com.ss.union.interactstory.read.OnBarrageNodeMatchedEvent;
import com.ss.union.interactstory.ui.floating.NormalFloatingViewControl;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.web.SslWebViewClient;
import com.ss.union.interactstory.web.WebChromeClientBase;
import com.ss.union.model.danmaku.ContentWithDanma;
import com.ss.union.model.danmaku.DanmaModel;
import com.ss.union.net.NetConfig;
import com.ss.union.net.NetworkUtils;

import org.greenrobot.eventbus.Subscribe;

import lanrinor.TimeAdManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据参数渲染服务器页面
 */
public class EngineWebFragment extends BaseEngineWebFragment {

    private static final String TAG = "EngineWebFragment";

    /**
     * Built in onViewCreated or loadAllPlotNodes, whichever runs first; both null checks keep one
     * instance. readArguments never clears it, so a recreated view binds the same timer again.
     */
    private TimeAdManager webAdTimer;

    /**
     * Keeps unregisterGuideReceiver from starting the player twice; onClickQualitySwitch resets it
     * to false so the next call starts the player again.
     */
    protected boolean playerStarted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventUtils.reportStoryEventWithFlag("client_webview_start", fictionId, false);
        attachWebView(binding.webviewContainer);
        ALog.i(TAG, "onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadAllPlotNodes builds the same timer behind the same check, so init runs only once per
        // instance.
        if (webAdTimer == null) {
            webAdTimer = new TimeAdManager(this, fictionId);
            webAdTimer.init();
        }
    }

    @Override
    public void loadUrl(String url) {
        // Each load rebuilds both maps. For example, fiction 42 with source "shelf" yields
        // fiction_id "42" and both from and source set to "shelf".
        super.loadUrlWithParams(NetworkUtils.appendParams(url, registerGuideReceiver()), applyFiction());
    }


    /**
     * Builds a new map on every call, so the timestamp differs between the debug log in
     * onReloadVideo and the URL that loadUrl actually sends.
     */
    public Map<String, String> registerGuideReceiver() {
        Map<String, String> map = new HashMap<>(16);
        // fiction_id is always present; token and from can be null values if jwt or source are
        // unset, which HashMap accepts.
        map.put("fiction_id", "" + fictionId);
        map.put("token", jwt);
        map.put("from", source);
        // Width and height go out only for fictions whose type is exactly "FICTION"; nothing is
        // added while fiction is still null.
        if (fiction != null && "FICTION".equals(fiction.getType())) {
            map.put("w", String.valueOf(this.fiction.getScreen_width()));
            map.put("h", String.valueOf(this.fiction.getScreen_height()));
        }
        // from_dy_buy is sent as source pop_guide. Any other source is sent as is, so source then
        // repeats from.
        if ("from_dy_buy".equals(source)) {
            map.put("source", "pop_guide");
        } else {
            map.put("source", source);
        }

        // A null or empty version is omitted rather than sent as an empty value.
        if (version != null && !version.isEmpty()) {
            map.put("version", version);
        }

        // 服务器地址
        map.put("serverPath", NetConfig.serverPath);

        // 时间戳
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // 调试
        map.put("debugX", String.valueOf(AppContext.getInstanceOrDefault().isEngineDebug()));
        // device_id
        map.put("device_id", x.b());
        // lowend
        map.put("lowend", String.valueOf(AppContext.getInstanceOrDefault().isLowerHd()));

        // 频道名称
        map.put("channel", ChannelInfo.INSTANCE.getChannel().toLowerCase());

        //隐藏剧情页默认的系统菜单
        map.put("hideSystemMenu", "true");

        return map;
    }

    /**
     * Returns an empty map unless a ppe channel is set. With channel "abc", it returns x-use-ppe
     * "1" and x-tt-env "abc".
     */
    public Map<String, String> applyFiction() {
        Map<String, String> map = new HashMap<>();
        String use_ppe = UnionEnvSettings.getInstance().getPpeChannel();
        if (!TextUtils.isEmpty(use_ppe)) {
            map.put("x-use-ppe", "1");
            map.put("x-tt-env", use_ppe);
        }
        return map;
    }

    /**
     * 网络切换时调用js事件改变网络状态
     */
    @Override
    public void onResult(boolean isSuccess) {
        // Runs after the base handling and only while webView exists; the bridge call receives the
        // name onConnectivityChanged, a JSON object holding isConnected, and the WebView.
        super.onResult(isSuccess);
        if (webView != null) {
            JSONObject params = new JSONObject();
            try {
                // If put threw, params would stay empty and still be passed on, since the catch
                // only prints the trace.
                params.put("isConnected", isSuccess);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            com.bytedance.sdk.bridge.js.spec.e.a.a("onConnectivityChanged", params, webView);

        }
    }

    @Override
    public void onResume() {
        // Pairs with onPause: each resume reports client_webview_visible and passes the VISIBLE
        // name, each pause the INVISIBLE name, both only while webView exists.
        super.onResume();
        if (webView != null) {
            EventUtils.reportStoryEventWithFlag("client_webview_visible", fictionId, false);
            com.bytedance.sdk.bridge.js.spec.e.a.a(com.bytedance.sdk.bridge.js.spec.e.a_2.VISIBLE.a(), null, webView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            com.bytedance.sdk.bridge.js.spec.e.a.a(com.bytedance.sdk.bridge.js.spec.e.a_2.INVISIBLE.a(), null, webView);
        }
    }

    @Override
    public void onDestroyView() {
        // readArguments runs before the base teardown and only when webView is set, because each
        // paired bridge call takes the WebView.
        if (webView != null) {
            readArguments();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        DownloadManager.getInstance().setDownloadStrategy();
        super.onDestroy();
    }

    /**
     * 注册js桥对应的服务
     */
    public void loadAllPlotNodes() {
        // Each module is created only when its field is null, so a repeat call reuses existing
        // ones; after readArguments has nulled them, fresh ones are built.
        if (wordCounter == null) {
            wordCounter = new ReadNumberCounter();
        }
        if (engineStateHolder == null)
            engineStateHolder = new AudioPlayerModule();
        if (nodeProviderManager == null) {
            // The line cache is keyed by fictionId and fictionType and receives this fragment.
            nodeProviderManager = StoryLineCache.create(fictionId, fictionType, this);
        }

        if (engineController == null)
            engineController = ReadControlBridge.getInstance();

        if (webAdTimer == null) {
            webAdTimer = new TimeAdManager(this, fictionId);
            webAdTimer.init();
        }

        // Each module goes to the same bridge call with the WebView, and readArguments passes the
        // same modules to the paired b call, so any module added here needs a matching removal
        // there.
        com.bytedance.sdk.bridge.js.b_2.a.a(wordCounter, webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(engineStateHolder, webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(nodeProviderManager, webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(engineController, webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(webAdTimer.getAdLoader(), webView);
        com.bytedance.sdk.bridge.js.b_2.a.a(webView);

    }

    /**
     * Undoes loadAllPlotNodes. Each non-null module is passed to the paired b call, released where
     * it has a release method, and nulled so the next binding builds a new one. The ad timer is
     * only unbound, not nulled.
     */
    private void readArguments() {
        if (wordCounter != null) {
            com.bytedance.sdk.bridge.js.b_2.a.b(wordCounter, webView);
            wordCounter = null;
        }
        if (engineStateHolder != null) {
            com.bytedance.sdk.bridge.js.b_2.a.b(engineStateHolder, webView);
            engineStateHolder.release();
            engineStateHolder = null;
        }
        if (nodeProviderManager != null) {
            com.bytedance.sdk.bridge.js.b_2.a.b(nodeProviderManager, webView);
            nodeProviderManager.release();
            nodeProviderManager = null;
        }
        if (engineController != null) {
            com.bytedance.sdk.bridge.js.b_2.a.b(engineController, webView);
            engineController = null;
        }
        if (webAdTimer != null) {
            com.bytedance.sdk.bridge.js.b_2.a.b(webAdTimer.getAdLoader(), webView);
        }
    }


    /**
     * Reloads only while the fragment is resumed; a request that arrives in the background is
     * dropped, not queued.
     */
    @Subscribe
    public void onReloadVideo(ReadControlBridge.ReloadUrlEvent event) {
        ALog.d("TAG_HD", " 播放器收到重启请求 准备重新加载URL" + isResumed());
        if (isResumed()) {
            if (UnionEnvSettings.getInstance().isDebugEnv())
                ALog.e("TAG_HD", "onReloadVideo:s-- " + NetworkUtils.appendParams(url, registerGuideReceiver()));
            // Goes through loadUrl, so parameters and timestamp are rebuilt for the stored url.
            loadUrl(url);
        }
    }

    /**
     * 初始化 WebView 并注册js桥
     */
    @Override
    void initWebView() {
        // Any exception, including one from the base initWebView, is printed and swallowed; the
        // fragment keeps running without the custom clients or bridge modules that were not yet
        // set.
        try {
            super.initWebView();
            if (webView != null) {
                webView.setHorizontalScrollBarEnabled(false);
                webView.setVerticalScrollBarEnabled(false);
                // Clients are set before the modules are bound, and binding happens only when a
                // WebView exists.
                webView.setWebViewClient(new FragmentWebViewClient());
                webView.setWebChromeClient(new ProgressWebChromeClient());
                loadAllPlotNodes();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Forwards each progress value reported by the WebView (0 to 100) to updateProgress after
     * logging it.
     */
    class ProgressWebChromeClient extends WebChromeClientBase {
        @Override
        public void onProgressChanged(WebView view, int i) {
            super.onProgressChanged(view, i);
            com.bytedance.android.standard.tools.c.a_2.b(TAG, "onProgressChanged:" + i);
            updateProgress(i);
        }
    }

    /**
     * A URL that the bridge check accepts is passed to the bridge and cancelled here by returning
     * true; every other URL goes to SslWebViewClient. The client also reports load errors and
     * switches the loading layout.
     */
    class FragmentWebViewClient extends SslWebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Starts from the WebView's current URL and switches to the request URL on Lollipop
            // and later.
            String url = view.getUrl();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                url = request.getUrl().toString();
            }

            Log.e(TAG, "shouldOverrideUrlLoading: url ==" + url);
            if (com.bytedance.sdk.bridge.js.b_2.a.a(url)) {
                com.bytedance.sdk.bridge.js.b_2.a.a(view, url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            com.bytedance.android.standard.tools.c.a_2.b(TAG, "shouldOverrideUrlLoading " + url);
            // This older overload checks for a null URL before the bridge check; the request-based
            // one does not.
            if (url != null && com.bytedance.sdk.bridge.js.b_2.a.a(url)) {
                com.bytedance.sdk.bridge.js.b_2.a.a(view, url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, final int errorCode, final String description, final String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // From M on, this legacy overload does nothing and the request-based overload below
            // handles errors.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }

            reportLoadError("onReceivedError old ", fictionId, errorCode, description, failingUrl);

            showErrorView();
            DebugHelper.onDebugEvent(failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }

            // Only main-frame failures are reported and show the error view, so a failing image or
            // script leaves the page up; every failure still goes to DebugHelper.
            if (request.isForMainFrame()) {
                // With a null error the error view is still shown, but nothing is reported.
                if (error != null) {
                    reportLoadError("onReceivedError new ", fictionId, error.getErrorCode(), error.getDescription().toString(),
                            request.getUrl().toString());
                }

                showErrorView();
            }

            DebugHelper.onDebugEvent(request.getUrl().toString());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // The handler's outcome is left to SslWebViewClient; only the primary error code and
            // URL are reported, with no description.
            reportLoadError("onReceivedSslError", fictionId, error.getPrimaryError(), null, error.getUrl());
            DebugHelper.onDebugEvent(error.getUrl());
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Every HTTP error status is reported with its code and reason phrase, e.g. a 404 on
            // any subresource, but unlike onReceivedError no error view is shown.
            reportLoadError("onReceivedHttpError", fictionId, errorResponse.getStatusCode(), errorResponse.getReasonPhrase(),
                    request.getUrl().toString());
            DebugHelper.onDebugEvent(request.getUrl().toString());
        }


        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            com.bytedance.android.standard.tools.c.a_2.b(TAG, "doUpdateVisitedHistory " + view.getUrl() + " " + isReload);
            super.doUpdateVisitedHistory(view, url, isReload);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            com.bytedance.android.standard.tools.c.a_2.b(TAG, "onPageFinished:" + url);
            super.onPageFinished(view, url);
            // The read total resets after every finished load, including reloads from
            // onReloadVideo.
            if (wordCounter != null)
                wordCounter.resetTotalRead();
            EventUtils.reportPlayerNetStatus("client_page_finish", fictionId, url, false);
            if (webView != null) {
                com.bytedance.sdk.bridge.js.spec.e.a.a(com.bytedance.sdk.bridge.js.spec.e.a_2.VISIBLE, null, webView);
            }
            // While showingError is set, the loading layout and WebView container are left
            // untouched, so a load that finishes after a failure does not change them.
            if (!showingError) {
                binding.loadingLayoutBinding.container.setVisibility(View.GONE);
                binding.webviewContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            com.bytedance.android.standard.tools.c.a_2.b(TAG, "onPageStarted " + url);

            EventUtils.reportPlayerNetStatus("client_page_start", fictionId, url, false);

            showProgress();
            // At page start the loading layout is hidden unless reloading is set; during a reload
            // it stays up until onPageFinished hides it.
            if (binding.loadingLayoutBinding.container.getVisibility() == View.VISIBLE && !reloading) {
                binding.loadingLayoutBinding.container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 接收弹幕节点匹配成功事件
     */
    @Subscribe
    public void onBarrageNodeMatched(OnBarrageNodeMatchedEvent event) {
        ContentWithDanma danma = event.getBarrageNode();
        ALog.d(TAG, "弹幕节点匹配成功,文案:" + danma.getContentForMatch());
        List<DanmaModel> list = danma.getDanmaModelList();
        // An empty danmaku list returns early; danmakuController is created in
        // unregisterGuideReceiver.
        if (list.isEmpty()) {
            return;
        }
        danmakuController.showDanmaku(list);
    }

    /**
     * Set by an OpenedWorkEvent that arrives while no error is showing, and never reset here; once
     * it is true, each onFictionLoaded retries the player start.
     */
    boolean fictionOpened = false;

    @Subscribe
    public void onFictionOpened(EngineBridgeModule.OpenedWorkEvent event) {
        // While the error view is showing, the event is ignored, so fictionOpened stays false and
        // the player cannot start.
        if (showingError) return;
        fictionOpened = true;


        // Requests details and tries to start at once; if fiction is still null the start returns,
        // and onFictionLoaded calls it again.
        fetchFictionDetail();
        unregisterGuideReceiver();
    }

    @Override
    public void onClickQualitySwitch(boolean isNormal) {
        // Tears down reading state so the player can start again: the read-time recorder leaves
        // the activity lifecycle and is dropped, lines are saved, and the floating view is
        // detached.
        super.onClickQualitySwitch(isNormal);
        // With no activity, the method returns before any teardown and playerStarted stays true.
        if (getActivity() == null) return;
        if (readTimeRecorder != null) {
            requireActivity().getLifecycle().removeObserver(readTimeRecorder);
            readTimeRecorder.unregisterObservers();
            readTimeRecorder = null;
        }
        if (nodeProviderManager != null) {
            nodeProviderManager.saveLines();
        }
        NormalFloatingViewControl.Companion.getINSTANCE().detachCurrentActivity(getActivity());

        playerStarted = false;
    }

    @Override
    public void onFictionLoaded() {
        unregisterGuideReceiver();
    }

    /**
     * Starts the player UI once fiction is non-null and the work has opened. Both onFictionOpened
     * and onFictionLoaded call it, so either order works. For example, if the open event comes
     * first, fiction is null and the call returns; when fiction loads, onFictionLoaded starts the
     * player.
     */
    public void unregisterGuideReceiver() {
        if (fiction == null || !fictionOpened) return;
        Log.e("PlayerModule", "onFictionOpened:  =" + danmakuController);
        if (!playerStarted) {
            // The presenter is built once and kept across quality switches, which reset only
            // playerStarted; the host activity must be a BaseActivity for the cast.
            if (danmakuController == null)
                danmakuController = new CGFictionDanmakuPresenter((BaseActivity) requireActivity(),
                        binding.danmakuContainer, isLandscape(), fiction, nodeProviderManager);
            ensureWebView();
            showFloatMenu();
            // Relies on webAdTimer already being built in onViewCreated or loadAllPlotNodes.
            webAdTimer.onStartFiction();
            playerStarted = true;
        }
    }

    @Override
    public void ensureWebView() {
        super.ensureWebView();
    }
}
