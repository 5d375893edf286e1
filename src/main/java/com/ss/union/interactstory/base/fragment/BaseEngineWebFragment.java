/*
 * Hosts a web-based interactive story player. Once a user is available, either the current one or
 * one returned by login, it reads the fragment arguments, sets up the web view, registers for
 * EventBus events, loads the page and fetches the bookshelf status. Floating-menu callbacks drive
 * the danmaku controller, the engine bridge and the node providers held in the shared
 * StoryLineCache. EventBus subscribers handle reading-time reports, progress saves, replays,
 * performance warnings and jumps to the detail page, and local broadcasts trigger the guide tips.
 * The receiver is registered on attach and unregistered on detach, while EventBus and the floating
 * control are released in onDestroy.
 */
package com.ss.union.interactstory.base.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.common.utility.o;
import com.bytedance.lynx.webview.TTWebSdk;
import com.ss.android.agilelogger.ALog;
import com.ss.union.core.AppContext;
import com.ss.union.core.ToastUtils;
import com.ss.union.core.UnionEnvSettings;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.audio.AudioPlayerModule;
import com.ss.union.interactstory.audio.OnNewLineShowEvent;
import com.ss.union.interactstory.audio.ReadControlBridge;
import com.ss.union.interactstory.audio.ReadNumberCounter;
import com.ss.union.interactstory.audio.StoryLineCache;
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory;
import com.ss.union.interactstory.danmaku.DanmakuHelper;
import com.ss.union.interactstory.danmaku.DanmakuListener;
import com.ss.union.interactstory.databinding.FragmentEngineWebBinding;
import com.ss.union.interactstory.detail.DetailEventBus;
import com.ss.union.interactstory.detail.FictionStrategyActivity;
import com.ss.union.interactstory.download.DownloadManager;
import com.ss.union.interactstory.fiction.FictionKt;
import com.ss.union.interactstory.fiction.UiExtensionsKt;
import com.ss.union.interactstory.floating.FictionInfoDialogFragment;
import com.ss.union.interactstory.read.OnSavePlotProgressEvent;
import com.ss.union.interactstory.read.PlotTreeNodeProvider;
import com.ss.union.interactstory.read.ReadEngineViewModel;
import com.ss.union.interactstory.read.ReadingTimeTask;
import com.ss.union.interactstory.ui.floating.FloatClickListener;
import com.ss.union.interactstory.ui.floating.MenuOperationCallback;
import com.ss.union.interactstory.ui.floating.NormalFloatingViewControl;
import com.ss.union.interactstory.utils.BackgroundHandlerThread;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.utils.ViewUtils;
import com.ss.union.model.FictionDetail;
import com.ss.union.model.User;
import com.ss.union.interactstory.model.UserBookShelfStatus;
import com.ss.union.model.core.Communication;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.plot.AllPlotNodesResponseModel;
import com.ss.union.model.plot.PlotNode;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;
import com.ss.union.user.login.LoginManager;
import com.ss.union.user.callback.UserCallback;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class BaseEngineWebFragment extends BaseWebFragment implements FloatClickListener, MenuOperationCallback {
    /**
     * One of six source values that make finishWithResult send the back_from_play_activity
     * broadcast before finishing.
     */
    private static final String FROM_DY_BUY = "from_dy_buy";
    /**
     * Pairs registerGuideReceiver with unregisterGuideReceiver so repeated attach or detach calls
     * neither register the receiver twice nor unregister it when it is not registered.
     */
    private boolean receiverRegistered;
    private Communication qqGroup;
    private Communication communicationInfo;
    private View staticGuideView;
    /**
     * Once set, adjustGuideMargins leaves the layout alone. updateGuideMargins neither reads nor
     * sets this flag, so the first adjustGuideMargins call after it still overwrites its margins.
     */
    private boolean marginsSet = false;
    /**
     * Starts empty and is replaced by the fiction's type in applyFiction.
     */
    protected String fictionType = "";
    /**
     * Shared by the danmaku menu handlers and clearReadProgress; clearReadProgress checks it for
     * null before stopping, clearing and refreshing.
     */
    DanmakuListener danmakuController;
    protected ReadEngineViewModel readEngineViewModel;
    FragmentEngineWebBinding binding;
    String jwt;
    protected Fiction fiction;
    /**
     * Stays null until loadBookShelfStatus succeeds, and is set back to null when that request
     * fails.
     */
    private UserBookShelfStatus bookShelfStatus;
    /**
     * 用于接收播放器提示消息
     */
    private final BroadcastReceiver tipsReceiver = new BroadcastReceiver() {
        // Actions registered in the filter but without a case here fall to default and do nothing;
        // both handled cases report the fiction id and the current orientation name.
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action can be null; TextUtils.isEmpty treats null and empty alike, so such
            // intents are ignored.
            String action = intent.getAction();
            Log.d("Guide", "guide" + action);
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case "show_tips":
                        showGuideAnimation();
                        EventUtils.reportStoryGuideShow("guide_saveloadtips_show", String.valueOf(fictionId), getOrientationName());
                        break;
                    case "action_show_staticguide_view":
                        showStaticGuide();
                        EventUtils.reportStoryGuideClick("guide_player_show", String.valueOf(fictionId), getOrientationName(), "1");
                        break;
                    default:
                        break;
                }
            }
        }
    };

    StoryLineCache nodeProviderManager;

    ReadControlBridge engineController;

    private void registerGuideReceiver() {
        if (receiverRegistered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("show_tips");
        filter.addAction("show_newcomer_view");
        filter.addAction("action_show_staticguide_view");
        // Registration and unregistration both go through the manager obtained from the
        // application context, so the same instance is used on both sides.
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(tipsReceiver, filter);
        receiverRegistered = true;
    }

    /**
     * Resumes the reading that onClickDanmuSend paused before opening the input dialog.
     */
    @Subscribe
    public void onDanmakuSendSuccess(DanmakuHelper event) {
        engineController.resumeRead(webView);
    }

    @Override
    public void openStrategyPage() {
        // The parent id of the last matched plot node is passed on, or -1 when no plot tree
        // provider is registered or nothing has matched yet, for example before loadAllPlotNodes
        // succeeds.
        PlotNode plotNode = null;
        PlotTreeNodeProvider manager = (PlotTreeNodeProvider) nodeProviderManager.getNodeProvider("PlotTreeNodeProvider");
        if (manager != null) {
            plotNode = manager.getLastMatchedNode();
        }
        long parentNodeId = plotNode == null ? -1 : plotNode.getParentNodeId();
        FictionStrategyActivity.start(requireContext(), fictionId, "floatmenu", parentNodeId);

    }

    @Override
    public void onClickMenu() {
        if (webView != null) {
            com.bytedance.sdk.bridge.js.spec.e.a.a("on_show_system_menu", new JSONObject(), webView);
        }
    }

    @Override
    public void onClickDanmuSwitch(boolean isOpen) {
        // When turned on, the danmaku is refreshed first only if no BarrageNodeProvider is
        // registered, and then started. When turned off, it is stopped and its items cleared.
        if (isOpen) {
            if (nodeProviderManager.getNodeProvider("BarrageNodeProvider") == null) {
                danmakuController.refresh();
            }
            danmakuController.start();
        } else {
            danmakuController.stop();
            danmakuController.clear();
        }
    }

    @Override
    public void onClickComment() {

    }

    @Override
    public void onClickDanmuSend() {
        // Sending is refused with a toast when there is no line cache or no current line text; in
        // that case reading is never paused.
        if (nodeProviderManager == null ||
                TextUtils.isEmpty(nodeProviderManager.getCurrentText())) {
            ToastUtils.show("\u8be5\u5267\u60c5\u6682\u65f6\u4e0d\u652f\u6301\u53d1\u9001\u5f39\u5e55");
            return;
        }
        // The danmaku and the reading are paused before the input opens; dismissing it resumes both.
        danmakuController.pause();
        engineController.pauseRead(webView);
        danmakuController.showInputDialog();

    }

    @Override
    public void onClickFiction() {
        // Opens the fiction info dialog for the current fiction, tagged with the floatmenu source.
        FictionInfoDialogFragment fragment = new FictionInfoDialogFragment(activity, fiction);
        fragment.checkSource("floatmenu");
        fragment.show(activity.getSupportFragmentManager(), null);
    }

    @Override
    public void onClickQualitySwitch(boolean switchStatus) {
        // The switchStatus flag is not read; any toggle restarts the player through the bridge
        // whenever a controller exists.
        if (engineController != null) {
            //分辨率选择
            engineController.sendRestart(webView);
        }
    }

    @Override
    public void onClickPear(boolean isShowPear) {
        //洋梨
    }

    @Override
    public void isShow(boolean isShow) {

    }

    /**
     * Paired with registerGuideReceiver and called from onDetach before the base class detaches.
     */
    private void unregisterGuideReceiver() {
        if (!receiverRegistered) {
            return;
        }
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(tipsReceiver);
        receiverRegistered = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on attach so guide broadcasts arrive before the page is loaded in
        // onViewCreated.
        registerGuideReceiver();
        Log.e("PlayEngine", "onAttach: " + context);
    }

    @Override
    public void onDetach() {
        unregisterGuideReceiver();
        super.onDetach();
        Log.e("PlayEngine", "onDetach: ");

    }

    long fictionId;
    String source;
    protected String fictionVersion;
    protected String version;
    User user;
    /**
     * Created lazily in showFloatMenu, keyed by the host activity's hashCode; onReport and onReset
     * compare their events' recorder id against that same value.
     */
    ReadTimeRecorder readTimeRecorder;
    //阅读字数
    ReadNumberCounter wordCounter = new ReadNumberCounter();
    //播放器模块
    AudioPlayerModule engineStateHolder = new AudioPlayerModule();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment through the shared factory.
        readEngineViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance()).get(ReadEngineViewModel.class);
        // Uptime baseline for the back report. shouldInterceptBack divides the elapsed
        // milliseconds by 1000, so 90,500 ms is reported as 90 seconds.
        startTime = SystemClock.uptimeMillis();
        DownloadManager.getInstance().postTaskCountCheck(false);
        ALog.i(getClass().getCanonicalName(), "onCreate:" + hashCode());
        Log.e("BaseWebFragment", "onCreate: " + TTWebSdk.isTTWebView() + " --" + TTWebSdk.getLoadSoVersionCode()
                + " =--" + TTWebSdk.getLocalSoVersionCode());
    }

    public void loadPlotNodes() {
        loadAllPlotNodes();
    }

    @Override
    void initWebView() {
        super.initWebView();
        // Zoom is turned off after the base class has configured the web view.
        webView.getSettings().setSupportZoom(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is created but discarded; the binding's root is returned, and the base
        // fields progressLayout and errorView are pointed at views inside this binding.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentEngineWebBinding.inflate(inflater, container, false);
        progressLayout = binding.networkErrorBinding.rootLayout;
        errorView = binding.loadingLayoutBinding.container;
        return binding.getRoot();
    }

    /**
     * 显示提示动画
     */
    private void showGuideAnimation() {
        adjustGuideMargins();
        binding.exchangeEntryBinding.textTv.setVisibility(View.VISIBLE);
        // The text slides out and back over 600 ms. A repeat count of 3 gives four runs in all,
        // about 2400 ms, well within the 5-step countdown that follows.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                binding.exchangeEntryBinding.textTv, "translationX", 0, o.a(getContext(), 5f), 0);
        animator.setRepeatCount(3);
        animator.setDuration(600);
        animator.start();
        // The countdown chain is bound to DETACH, so its completion action cannot run after the
        // fragment is detached.
        ISUtils.startCountdown(5)
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .doOnComplete(new FragmentRefreshAction(this)).subscribe();
    }

    private void adjustGuideMargins() {
        if (marginsSet)
            return;
        ViewGroup.MarginLayoutParams guideMarginParams =
                (ViewGroup.MarginLayoutParams) binding.exchangeEntryBinding.textTv.getLayoutParams();
        // Landscape uses 25 dp top and 62 dp right; portrait uses 65 dp top and 30 dp right.
        boolean landscape = isLandscape();
        if (landscape) {
            guideMarginParams.topMargin = UiExtensionsKt.dpToPx(25);
            guideMarginParams.rightMargin = UiExtensionsKt.dpToPx(62);
        } else {
            guideMarginParams.topMargin = UiExtensionsKt.dpToPx(65);
            guideMarginParams.rightMargin = UiExtensionsKt.dpToPx(30);
        }
        binding.exchangeEntryBinding.textTv.setLayoutParams(guideMarginParams);
        marginsSet = true;
    }

    private void hideGuideView() {
        binding.exchangeEntryBinding.textTv.setVisibility(View.GONE);
    }

    void hideProgressBar() {
        binding.recordLayout.setVisibility(View.GONE);
    }

    /**
     * 当前屏幕方向的名称
     *
     * @return orientation
     */
    private String getOrientationName() {
        // These two strings are the orientation values sent with the guide reports.
        return isLandscape() ? "horizontal" : "vertical";
    }

    /**
     * 是否是横屏
     *
     * @return boolean
     */
    boolean isLandscape() {
        return getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
    }

    private void showStaticGuide() {

        // Inflated only once per instance, with the orientation at the first show, and without a
        // parent, so attachGuideView must add it to the container.
        if (staticGuideView == null) {
            staticGuideView = LayoutInflater.from(getActivity()).inflate(isLandscape() ?
                    R.layout.is_static_guide_layout_land :
                    R.layout.is_static_guide_layout_port, null);
        }
        attachGuideView(staticGuideView, binding.fluentContainer);
        if (staticGuideView != null)
            staticGuideView.setOnClickListener(this::onStaticGuideClick);
    }

    final void onStaticGuideClick(View v) {
        // Rapid repeat clicks are ignored, so the report is not sent twice.
        if (ViewUtils.isRapidClick()) {
            return;
        }
        //将添加的view隐藏
        staticGuideView.setVisibility(View.GONE);
        // After hiding, the view is also detached, so the next showStaticGuide re-adds the same
        // instance.
        removeViewSafely(staticGuideView);
        EventUtils.reportStoryGuideClick("guide_player_click", String.valueOf(fictionId), getOrientationName(), "1");
    }

    private void attachGuideView(View guide, ViewGroup container) {
        if (guide != null && container != null) {
            // A view can have only one parent and addView throws if it already has one, so the
            // guide is first removed from any earlier container.
            ViewGroup parent = (ViewGroup) guide.getParent();
            if (parent != null) {
                parent.removeView(guide);
            }
            container.addView(guide);
        }
    }

    private void removeViewSafely(View view) {
        // Any failure while detaching is printed and swallowed, so tapping the guide never crashes
        // the player.
        try {
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the jwt from user first, so user must already be set, as onViewCreated does before
     * calling here. Without arguments, fictionId and the other fields keep their previous values.
     */
    private void readArguments() {
        //读取jwt
        jwt = user.getJwt();
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // -1 marks a missing id; applyFiction then takes the id from the fiction model when one is
        // present.
        fictionId = arguments.getLong("fiction_id", -1);
        source = arguments.getString("source");
        fictionVersion = arguments.getString("fiction_version");
        version = arguments.getString("version");
        fiction = arguments.getParcelable("play_model");
        // applyFiction runs before fetchFictionDetail, so a play_model passed in the arguments
        // makes the network fetch a no-op.
        applyFiction();
        fetchFictionDetail();

        getStatusBarHeightDp();
    }

    private boolean detailRequested = false;

    /**
     * detailRequested makes the play-count report go out at most once per fragment instance, even
     * if readArguments runs again.
     */
    public void getStatusBarHeightDp() {
        if (detailRequested) {
            return;
        }
        detailRequested = true;
        ISUtils.reportPlayCount(fictionId, source);
    }

    private void applyFiction() {
        if (fiction == null)
            return;
        // An id from the arguments takes precedence; the fiction's own id is used only when the
        // argument was missing.
        if (fictionId == -1) {
            this.fictionId = fiction.getId();
        }
        qqGroup = fiction.getQqGroup();
        communicationInfo = FictionKt.getCategoryQQGroup(fiction);
        this.fictionVersion = fiction.getVersion();
        this.fictionType = fiction.getType();
    }

    private boolean fictionRequesting = false;

    public void fetchFictionDetail() {
        // Skipped when the fiction is already known or a request is in flight. The flag is cleared
        // on both success and failure, so a later call can retry after a failure.
        if (fiction != null || fictionRequesting) {
            return;
        }
        fictionRequesting = true;
        ISInterfaceProvider.getInterface().getFictionDetail(fictionId)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose((RxSchedulers.ioToMain()))
                .subscribe(new ResponseObserver<ISResponse<FictionDetail>>() {
                    @Override
                    public void onSuccess(ISResponse<FictionDetail> stringISResponse) {
                        // If the response carries no data, fiction stays null and applyFiction
                        // returns early, but onFictionLoaded is still called.
                        fiction = stringISResponse.getData();
                        applyFiction();
                        fictionRequesting = false;
                        onFictionLoaded();
                    }

                    @Override
                    public void onFail(NetException e) {
                        fictionRequesting = false;
                    }
                });
    }

    /**
     * Empty here; it is called after each successful detail fetch.
     */
    public void onFictionLoaded() {

    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the view comes from the data binding in onCreateView rather than from
        // a layout id.
        return 0;
    }

    void showFloatMenu() {
        if (getActivity() == null) {
            return;
        }
        NormalFloatingViewControl.FloatMenuConfig mConfig = new NormalFloatingViewControl.FloatMenuConfig(fiction);
        mConfig.setShowDanmuSwitch(true);
        // The danmaku switch state is read per fiction id, so each story remembers its own
        // setting.
        mConfig.setDanmuSwitchStatus(AppContext.getInstance().isDanmuSwitchOn(String.valueOf(fictionId)));
        mConfig.setScreenLand(isLandscape());
        mConfig.setShowRealtimePrompt(fiction.getShowPrompt());

        NormalFloatingViewControl.Companion.getINSTANCE().show(getActivity(), mConfig);

        // Created only once. It is tied to the activity's hashCode and observed on the activity
        // lifecycle, and onDestroy removes it.
        if (readTimeRecorder == null) {
            readTimeRecorder = new ReadTimeRecorder(requireActivity().hashCode());
            requireActivity().getLifecycle().addObserver(readTimeRecorder);
        }

        NormalFloatingViewControl.Companion.getINSTANCE().setOnItemNewClickCallback(this);
    }

    private void loadAllPlotNodes() {
        Log.e("PlayEngine", "loadAllPlotNodes: " + this);

        // The request is cut off at DESTROY_VIEW and its results are delivered on the main thread
        // through ioToMain.
        ISInterfaceProvider.getInterface().getAllPlotNodes(fictionId)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose((RxSchedulers.ioToMain()))
                .subscribe(new ResponseObserver<ISResponse<AllPlotNodesResponseModel>>() {
                    @Override
                    public void onSuccess(ISResponse<AllPlotNodesResponseModel> listISResponse) {
                        ALog.i("BaseWebFragment", "\u83b7\u53d6\u5267\u60c5\u8282\u70b9\u6210\u529f");
                        // A null payload, an empty node list or a missing line cache each end the
                        // handler without registering a provider.
                        if (listISResponse.getData() == null) {
                            return;
                        }
                        List<PlotNode> plotNodes = listISResponse.getData().getPlotNodes();
                        if (plotNodes == null || plotNodes.isEmpty()) {
                            ALog.i("BaseWebFragment", "\u5267\u60c5\u7ed3\u70b9\u5408\u96c6\u4e3a\u7a7a");
                            return;
                        }
                        if (nodeProviderManager == null) {
                            com.bytedance.services.apm.api.a_2.a("plotNodeTrackingModule==null");
                            return;
                        }
                        // openStrategyPage and clearReadProgress fetch a provider under the name
                        // PlotTreeNodeProvider and cast it to this type.
                        nodeProviderManager.registerNodeProvider(new PlotTreeNodeProvider(plotNodes));

                    }

                    @Override
                    public void onFail(NetException e) {
                        ALog.i("BaseWebFragment", "\u83b7\u53d6\u5267\u60c5\u8282\u70b9\u5931\u8d25:code=" + e.getCode() + ",msg=" + e.getErrorMessage());
                    }
                });
    }

    @Subscribe
    public void onNewLineShow(OnNewLineShowEvent event) {
        String line = event.getLine();
        // Empty lines are ignored. The dialog appears only in debug mode with the line-callback
        // setting on.
        if (TextUtils.isEmpty(line)) {
            return;
        }
        if (UnionEnvSettings.getInstance().isDebugMode() && AppContext.getInstance().isLineCallback()) {
            new AlertDialog.Builder(requireContext())
                    .setTitle("\u65b0\u6587\u6848\u5c55\u73b0(\u4e0a\u4e00\u5c4f)")
                    .setMessage(line)
                    .setPositiveButton("\u590d\u5236\u6587\u6848", new DialogClickListener(this, line))
                    .setNegativeButton("\u53d6\u6d88", null).show();
        }
    }

    /**
     * The dialog and which parameters are not read; the line is copied to the clipboard under the
     * label line.
     */
    final void copyLineText(String line, DialogInterface dialog, int which) {
        ISUtils.copyToClipboard(requireContext(), "line", line);
        ToastUtils.show(requireContext(), "\u590d\u5236\u6210\u529f!");
    }

    @Override
    void reloadPage() {
        super.reloadPage();
        // Prompts are fetched on reload only when the fiction shows prompts, prompts are enabled
        // and none are loaded yet, so a reload does not fetch them a second time.
        if (fiction != null) {
            if (fiction.getShowPrompt() && readEngineViewModel.isPromptEnabled() && !readEngineViewModel.hasRealtimePrompts()) {
                readEngineViewModel.loadRealtimePrompts(fictionId);
            }
        }
    }

    /**
     * The tipsView parameter is ignored; the effect is the same as hideProgressBar.
     */
    final void hideLoadingView(View tipsView) {
        binding.recordLayout.setVisibility(View.GONE);
    }

    final void onLowerHdClick(View toast) {
        // Does nothing without a controller. Otherwise it hides the warning bar and disposes the
        // pending countdown from onPerformanceWaring, so it cannot fire after the restart. It then
        // marks lower HD in the app context, posts the switch state to the floating menu
        // (postValue works from any thread), and finally restarts the player.
        if (engineController != null) {
            ALog.d("TAG_HD", "\u7acb\u5373\u5207\u6362\u5206\u8fa8\u7387\u6309\u94ae\u88ab\u70b9\u51fb,\u51c6\u5907\u91cd\u542f\u64ad\u653e\u5668" + isResumed());
            hideProgressBar();
            io.reactivex.disposables.Disposable disposable = this.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
            AppContext.getInstance().setLowerHd(true);
            NormalFloatingViewControl.Companion.getINSTANCE().getFloatViewModel().getSwitchLowerHD().postValue(true);
            engineController.sendRestart(webView);
        }
    }

    // The page's clients and bridges are set up once the fiction is known, before the page loads.
    void onUserReady() {
        initWebView();
    }

    /**
     * 按当前横竖屏更新提示的边距
     */
    private void updateGuideMargins() {
        // Unlike adjustGuideMargins this always rewrites the margins: 20 and 44 in landscape, 18
        // and 58 in portrait, each passed through o.a.
        ViewGroup.MarginLayoutParams guideMarginParams =
                (ViewGroup.MarginLayoutParams) binding.exchangeEntryBinding.textTv.getLayoutParams();
        boolean landscape = isLandscape();
        guideMarginParams.topMargin = (int) o.a(getActivity(), landscape ? 20 : 18f);
        guideMarginParams.rightMargin = (int) o.a(getActivity(), landscape ? 44 : 58);

        binding.exchangeEntryBinding.textTv.setLayoutParams(guideMarginParams);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: user is set before readArguments reads the jwt, readArguments sets
        // fictionId before setNodeId uses it, and initWebView runs in onUserReady before loadUrl.
        // EventBus registration happens only here. onCancel does nothing, so a cancelled login
        // leaves the page unloaded.
        UserCallback callback = new UserCallback() {
            @Override
            public void onSuccess(User user) {
                BaseEngineWebFragment.this.user = user;

                readArguments();
                readEngineViewModel.setNodeId(fictionId);
                onUserReady();

                ISUtils.markAutoBuyFlag(source);
                Log.e("PlayEngine", "onCreate: " + BaseEngineWebFragment.this);
                //把播放器打开的消息发出去
                Intent intent = new Intent("start_play_engine_activity");
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                EventBus.getDefault().register(BaseEngineWebFragment.this);
                bindClickListeners();
                updateGuideMargins();
                //准备完毕加载webview
                loadUrl(url);
                loadBookShelfStatus();
            }

            @Override
            public void onCancel() {
            }
        };
        // With a current user the callback runs synchronously here; otherwise the login flow
        // drives it.
        if (AppContext.getInstance().hasCurrentUser()) {
            callback.onSuccess(AppContext.getInstance().getCurrentUser());
        } else {
            LoginManager.getInstance().login(getContext(), "player", callback);
        }
    }

    private void bindClickListeners() {
        // The close icon hides the performance bar, and the jump text switches to lower HD and
        // restarts the player.
        binding.closeIcon.setOnClickListener(this::hideLoadingView);
        binding.jumpText.setOnClickListener(this::onLowerHdClick);
    }

    /**
     * Holds the countdown started by onPerformanceWaring; onLowerHdClick disposes it before
     * restarting.
     */
    io.reactivex.disposables.Disposable disposable;

    private void loadBookShelfStatus() {
        // Only an id of 0 skips the request; the -1 used for a missing argument still goes
        // through.
        if (fictionId == 0) {
            return;
        }
        ISInterfaceProvider.getInterface().getUserBookShelfStatus(fictionId)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose((RxSchedulers.ioToMain()))
                .subscribe(new ResponseObserver<ISResponse<UserBookShelfStatus>>() {
                    @Override
                    public void onSuccess(ISResponse<UserBookShelfStatus> userBookShelfStatus) {
                        bookShelfStatus = userBookShelfStatus.getData();
                        // Once a status is known, merged disable and enable events are routed to
                        // DetailResultConsumer until DESTROY_VIEW, and stream errors go to an
                        // empty consumer. Each successful load adds one more subscription.
                        addAutoDisposable(DetailEventBus.disableSubject.mergeWith(DetailEventBus.enableSubject).compose(BaseEngineWebFragment.this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                                .subscribe(new DetailResultConsumer(BaseEngineWebFragment.this), io.reactivex.internal.functions.Functions.emptyConsumer()));
                    }

                    @Override
                    public void onFail(NetException e) {
                        bookShelfStatus = null;
                    }
                });
    }

    final void onDetailEvent(DetailEventBus.DetailEventPayload event) {
        //EventBus 接收书架状态变化
        if (event.fictionId == fictionId) {
            bookShelfStatus.status = event.state;
        }
    }

    @Override
    public boolean shouldInterceptBack() {
        // The back report is sent only when a controller exists and isNotGameStatus returns false.
        // Returning true means the back press is always consumed here, and the activity is
        // finished instead.
        if (engineController != null && !engineController.isNotGameStatus()) {
            long endTime = SystemClock.uptimeMillis();
            reportEngineBack(fictionId, (endTime - startTime) / 1000, fictionVersion);
        }
        finishIfAlive();
        return true;
    }

    private long startTime;

    /**
     * All values are sent as strings under engine_main_ui_appback.
     */
    private void reportEngineBack(long storyId, long duration, String version) {
        Bundle params = new Bundle();
        params.putString("story_id", String.valueOf(storyId));
        params.putString("story_version", version);
        params.putString("player_time", String.valueOf(duration));
        EventUtils.reportBundle("engine_main_ui_appback", params);
    }

    public void finishIfAlive() {
        // Skipped when there is no activity or it is already finishing, so setResult and finish
        // are not repeated.
        if (activity != null && !activity.isFinishing()) {
            finishWithResult();
        }
    }

    public void finishWithResult() {
        // The six entry sources listed here broadcast back_from_play_activity before the result is
        // set; other sources only set the result.
        if (FROM_DY_BUY.equals(source) || "banner".equals(source) || "pop_guide".equals(source)
                || "pop_keepread".equals(source) || "guide".equals(source) || "homepage".equals(source)) {
            Intent intent = new Intent("back_from_play_activity");
            LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(intent);
        }
        Intent intent = new Intent();
        if (engineController != null) {
            // is_read_finished is added only when a controller exists, while targetId is always
            // present in the RESULT_OK intent.
            intent.putExtra("is_read_finished", engineController.getReadFinished());

        }
        intent.putExtra("targetId", fictionId);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onDestroy() {
        // The isRegistered check matters because registration happens only in the user callback,
        // which never runs if login is cancelled.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (getActivity() != null) {
            NormalFloatingViewControl.Companion.getINSTANCE().detachCurrentActivity(getActivity());
        }

        // Removes the observer added in showFloatMenu, before the base class is destroyed.
        if (readTimeRecorder != null) {
            requireActivity().getLifecycle().removeObserver(readTimeRecorder);
        }

        super.onDestroy();

        ALog.i(getClass().getCanonicalName(), "onDestroy:" + hashCode());
    }

    /**
     * 记录阅读时间
     *
     * @param event to report
     */
    @Subscribe
    public void onReport(ReadDurationEvent event) {
        // Recorder ids are activity hashCodes, so events from recorders of other activities are
        // ignored.
        if (event.getRecorderId() != requireActivity().hashCode()) {
            return;
        }
        long duration = event.getDuration();
        // Only the words counted since the previous report are sent, paired with this duration.
        int readNumber = wordCounter.getReportIncrement();
        ALog.i("BaseWebFragment", "\u672c\u6b21\u9605\u8bfb\u65f6\u957f:" + duration + "ms,\u9605\u8bfb\u5b57\u6570:" + readNumber);
        // The reading-time record is posted to the background handler thread with the user id and
        // the story type.
        BackgroundHandlerThread.post(new ReadingTimeTask(fictionId,
                user.getId(),
                duration,
                readNumber,
                FictionKt.getStoryType(fiction)));
    }

    @Subscribe
    public void onReset(ReadResetEvent event) {
        // Uses the same activity-hashCode filter as onReport, so a reset from another activity
        // leaves this counter untouched.
        if (event.getRecorderId() != requireActivity().hashCode()) {
            return;
        }
        wordCounter.clearReadNumber();
    }

    @Override
    public void onClickHiddenVars() {

    }

    @Override
    public void onClickRewardBtn() {

    }

    @Subscribe
    public void onSaveProgress(OnSavePlotProgressEvent event) {
        // Without a controller the save is dropped; in debug mode a toast shows the node id before
        // the save is passed to the page.
        if (engineController == null)
            return;
        if (UnionEnvSettings.getInstance().isDebugMode()) {
            ToastUtils.show(requireContext(), "\u8fdb\u884c\u8282\u70b9\u5b58\u6863,\u8282\u70b9id=" + event.getNode().getId());
        }
        engineController.savePlotProgress(webView, event.getNode().getId(), fictionId, user.getId());
    }

    /**
     * 流畅度警告的回调
     */
    @Subscribe
    public void onPerformanceWaring(ReadControlBridge.PerformanceWarningEvent event) {
        ALog.d("TAG_HD", "\u5ba2\u6237\u7aef\u65b9\u6cd5\u88ab\u8c03\u7528 \u5e76\u4e14\u5f53\u524d\u9875\u9762\u72b6\u6001\u4e3a:-" + isResumed());
        // The bar appears only while resumed. Its 5-step countdown is kept in disposable so
        // onLowerHdClick can cancel it, and it is bound to DETACH.
        if (isResumed()) {
            binding.recordLayout.setVisibility(View.VISIBLE);
            disposable = ISUtils.startCountdown(5)
                    .compose(bindUntilEvent(FragmentEvent.DETACH))
                    .doOnComplete(new FragmentMethodAction(this)).subscribe();
        }
    }

    /**
     * 阅读进度消息
     *
     * @param event 事件
     */
    @Subscribe
    public void onUserReadProgress(ReadControlBridge.RecordReadProgressEvent event) {
        // A progress record keeps the node UI, while a replay (onReplay) passes true to hide it.
        clearReadProgress(false);
    }

    @Subscribe
    public void onReplay(ReadControlBridge.ReplayEvent event) {
        clearReadProgress(true);
    }

    @Subscribe
    public void onEngineToDetail(ReadControlBridge.OnEngineToDetailEvent event) {
        // The detail page is opened unless the player was entered from detailpage for this same
        // fiction. In both cases the player then finishes with its result.
        if (!"detailpage".equals(source) || event.getFictionId() != fictionId) {
            ISUtils.openFictionDetailWithSources(getActivity(), event.getFictionId(), "",
                    "player");
        }
        finishWithResult();
    }

    /**
     * 清除阅读进度
     *
     * @param hideNodeUI 重玩时为 true
     */
    private void clearReadProgress(boolean hideNodeUI) {
        // Resets in this order: the danmaku is stopped, cleared and refreshed, then the line cache
        // is cleared, then the last matched node is dropped, so openStrategyPage falls back to -1.
        // Without a line cache or a plot provider, the later steps are skipped.
        ALog.d("BaseWebFragment", "clearAfterReadProgress");
        Log.e("PlayerModule", "clearAfterReadProgress-" + danmakuController);
        if (danmakuController != null) {
            danmakuController.stop();
            danmakuController.clear();
            danmakuController.refresh();
        }
        if (nodeProviderManager == null)
            return;
        nodeProviderManager.clearLineCache(hideNodeUI);
        PlotTreeNodeProvider provider = ((PlotTreeNodeProvider) nodeProviderManager.getNodeProvider("PlotTreeNodeProvider"));
        if (provider == null)
            return;
        provider.clearLastMatchedNode();
    }

    /**
     * Hides the guide text once the guide tip countdown has run out.
     */
    final void onGuideTipsTimeout() {
        hideGuideView();
    }
}
