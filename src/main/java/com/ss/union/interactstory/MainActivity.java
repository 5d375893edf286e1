/*
 * Hosts the app's five bottom tabs (home, category, bookshelf, mine and community) as fragments
 * kept under fixed tags and indexed 0, 1, 2, 3 and 4, with currentTab saved across recreation.
 * Creation binds the layout, routes the launch intent's URI to a tab (home when the path is not
 * recognised), then runs a phone-permission task whose completion fetches sign-in tasks, checks
 * for upgrades and watches for a channel guide fiction. When that fiction arrives it is stored in
 * the fiction field and drives a half-screen guide dialog. On later resumes, if it is not yet
 * favoured, a bookshelf prompt is queued, and accepting it adds the fiction to the shelf and flies
 * its cover into the bookshelf tab before a five-second bubble. Login events, a broadcast receiver
 * and lifecycle-bound observers keep the user held by MinePageViewModel current.
 */
package com.ss.union.interactstory;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.router.i;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.agilelogger.ALog;
import com.ss.union.base.BaseActivity;
import com.ss.union.base.BaseFragment;
import com.ss.union.core.AppContext;
import com.ss.union.core.ToastUtils;
import com.ss.union.core.appinfo.ActivityTracker;
import com.ss.union.core.appinfo.ChannelInfo;
import com.ss.union.core.intent.UrlRouter;
import com.ss.union.interactstory.base.FictionPlayerActivity;
import com.ss.union.interactstory.base.SearchActivityJumper;
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory;
import com.ss.union.interactstory.bookshelf.HomeBookshelfFragment;
import com.ss.union.interactstory.category.CategoryFragment;
import com.ss.union.interactstory.certification.CertificationManager;
import com.ss.union.interactstory.community.CommunityTabFragment;
import com.ss.union.interactstory.community.CommunityViewModel;
import com.ss.union.interactstory.databinding.MainTabsLayoutBinding;
import com.ss.union.interactstory.fiction.FictionKt;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.download.local.DownloadLocalUtil;
import com.ss.union.interactstory.home.BaseHomeFragment;
import com.ss.union.interactstory.home.HomeFragmentNew;
import com.ss.union.interactstory.interactvideo.InteractiveVideoPlayerActivity;
import com.ss.union.interactstory.mine.DailySignInDialog;
import com.ss.union.interactstory.mine.MineFragment;
import com.ss.union.interactstory.mine.MinePageStub;
import com.ss.union.interactstory.mine.gender.FictionType;
import com.ss.union.interactstory.mine.task.TaskRedPointManager;
import com.ss.union.interactstory.plugin.FictionLoadingActivity;
import com.ss.union.interactstory.push.PushRouter;
import com.ss.union.interactstory.splash.GuideFictionTask;
import com.ss.union.interactstory.splash.TaskNodeBase;
import com.ss.union.interactstory.splash.task.ActionResult;
import com.ss.union.interactstory.splash.task.PhonePermissionTask;
import com.ss.union.interactstory.ui.MPopupWindow;
import com.ss.union.interactstory.upgrade.UpgradeManager;
import com.ss.union.interactstory.upgrade.a.UpgradeInfo;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.FictionIntroDialog;
import com.ss.union.interactstory.utils.FictionSubscribeStateManager;
import com.ss.union.interactstory.utils.ISDialogManager;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.utils.ShelfGuideDialog;
import com.ss.union.interactstory.utils.ViewParentUtils;
import com.ss.union.interactstory.viewmodel.MinePageViewModel;
import com.ss.union.model.FictionDetail;
import com.ss.union.model.User;
import com.ss.union.interactstory.model.UserBookShelfStatus;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;
import com.ss.union.model.search.Placeholders;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.BaseResponseModel;
import com.ss.union.net.model.ISResponse;
import com.ss.union.user.login.LoginListener;
import com.ss.union.user.login.LoginManager;
import com.ss.union.user.net.AccountApi;

import org.greenrobot.eventbus.EventBus;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity
        implements Handler.Callback, SearchActivityJumper, LoginListener {

    public final static String TAG = "MainActivity";
    public static final String MODEL_EMPTY = "model_empty";
    /**
     * Passed as the enter condition to showBottomIntroDialog when a guide fiction loads, where it
     * only ends up in a log line.
     */
    public static final String MODEL_NOT_EMPTY = "model_not_empty";

    /**
     * The fragment now visible; showFragment hides it before showing another one, and onCreate
     * finds it again by tag after recreation.
     */
    private BaseFragment currentFragment = null;
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null before creation and
     * after destruction.
     */
    private static MainActivity sInstance;

    //Android 监听返回按钮双击功能
    private long lastBackPressTime = 0;

    //模板渠道浮窗播放相关
    private final Handler handler = new Handler(this);
    /**
     * Half-screen guide dialog for the channel fiction; isStoryGuideDialogShowing reports on it,
     * and it stays null until showHalfScreenDialog runs.
     */
    private FictionIntroDialog storyGuideDialog;
    /**
     * Bubble shown above the bookshelf tab at the end of the fly animation; built in
     * createFloatView, dismissed and nulled by dismissPopups.
     */
    MPopupWindow popupWindow;
    ShelfGuideDialog shelfDialog;
    /**
     * Endless up-and-down bob of floatView while the bubble is shown; dismissPopups ends it.
     */
    ObjectAnimator floatAnimator;
    View floatView;
    /**
     * True from the moment the shelf prompt is queued until it is closed or the bubble times out;
     * exposed through isFloatDialogShow.
     */
    boolean floatDialogShowing;
    /**
     * 注册刷新用户数据广播
     */
    private final RefreshUserReceiver refreshUserReceiver = new RefreshUserReceiver();

    /**
     * Guide fiction delivered by GuideFictionTask; null until onFictionDetailLoaded runs, and the
     * float, shelf and guide paths all read it.
     */
    private Fiction fiction;

    /**
     * Tracks onResume/onPause so an upgrade result arriving while the activity is paused posts
     * nothing.
     */
    private boolean resumed = true;
    /**
     * Once the half-screen guide has been shown, upgrade info is no longer posted, so the two
     * dialogs do not compete.
     */
    private boolean guideDialogShown = false;
    /**
     * Lets the first onResume skip the refresh and float checks, which onCreate's own flow already
     * covers.
     */
    private boolean firstResume = true;

    private MinePageViewModel minePageViewModel;
    private MainTabsLayoutBinding binding;

    /**
     * Tab index 0 home, 1 category, 2 bookshelf, 3 mine, 4 community; -1 until the first switch,
     * and saved in onSaveInstanceState.
     */
    private int currentTab = -1;

    /**
     * Static nested class so it holds no reference to the activity; it is registered in onCreate
     * and unregistered in onDestroy.
     */
    private static class RefreshUserReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("RefreshUserReceiver", "onReceive: action=" + intent.getAction());
            // Only the refresh-user action is acted on; it posts a MinePageStub event on the
            // default EventBus for subscribers to reload user data.
            if ("com.ss.union.interactstory.action.REFRESH_USER_INFO".equals(intent.getAction())) {
                EventBus.getDefault().post(new MinePageStub());
            }
        }
    }

    /**
     * Restores the tab, binds the layout, wires view models, listeners and receivers, then starts
     * the permission task chain that ends in onSplashDone.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.ss.union.interactstory.MainActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // After recreation the saved tab index maps to a fragment tag, and the existing fragment
        // is re-found so showFragment can hide it on the next switch.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("current_tab");
            String tabTag = getTabTag(currentTab);

            //根据存在的Fragment刷新状态
            if (tabTag != null) {
                currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tabTag);
            }
        }
        // The binding must exist before initViews, because that method and every tab switch read
        // its tab views.
        binding = DataBindingUtil.setContentView(this, R.layout.is_main_activity);
        sInstance = this;

        // Both view models are created before observeUserData and initViews, which observe and
        // update them.
        communityViewModel = new ViewModelProvider(this).get(CommunityViewModel.class);
        minePageViewModel =
                new ViewModelProvider(this, ViewModelFactory.getInstance()).get(MinePageViewModel.class);

        observeUserData();
        // initViews also routes the launch URI, so the first tab fragment is added during
        // onCreate.
        initViews();

        IntentFilter intentFilter =
                new IntentFilter("com.ss.union.interactstory.action.REFRESH_USER_INFO");
        // Pairs with unregisterReceiver in onDestroy; any sender of this action triggers a
        // user-data refresh event.
        registerReceiver(refreshUserReceiver, intentFilter);

        ISUtils.reportColdLaunch(false, "", "", MainActivity.class);

        getLifecycle().addObserver(FictionSubscribeStateManager.INSTANCE);
        getLifecycle().addObserver(ISDialogManager.INSTANCE);

        // A task queue that here holds a single phone-permission step; onSplashDone runs with its
        // ActionResult once next() drives the queue through.
        TaskNodeBase node = new TaskNodeBase();

        //检查权限
        node.enqueue(new PhonePermissionTask(this));

        node.setTaskAction(this::onSplashDone);
        node.next();
        // Registers this activity for onLogin/onLogout; removed again in onDestroy.
        LoginManager.getInstance().addListener(this);

        ActivityAgent.onTrace("com.ss.union.interactstory.MainActivity", "onCreate", false);
    }

    /**
     * Runs after the permission task finishes; the result itself is ignored.
     */
    final void onSplashDone(ActionResult result) {
        // Sign-in task info is only fetched when a user is already held, since onLogin fetches it
        // for users who log in later.
        if (minePageViewModel.getUserInfo().getValue() != null) {
            minePageViewModel.fetchSignInTaskInfo(false);
        }
        checkUpgrade();
        observeSplash();
    }

    /**
     * The tab index was already read in onCreate; here only the tab highlight is reapplied, and -1
     * means nothing was saved.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (currentTab == -1) {
            return;
        }
        updateTabSelection(currentTab);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.ss.union.interactstory.MainActivity", "onResume", true);
        super.onResume();
        resumed = true;
        // The first resume returns early; each later resume refreshes the user and decides whether
        // to show the shelf prompt or resume queued dialogs.
        if (firstResume) {
            firstResume = false;
            ActivityAgent.onTrace("com.ss.union.interactstory.MainActivity", "onResume", false);
            return;
        }
        refreshUserInfo();

        // When the prompt may show, dialogs are paused while the shelf status request runs, and
        // checkBookShelfStatus restarts or adds to them.
        boolean shouldShowFloat = shouldShowFloatDialog();
        if (shouldShowFloat) {
            ISDialogManager.pause();
            checkBookShelfStatus();
        }
        //恢复显示
        if (!shouldShowFloat && ISDialogManager.isPaused()) {
            // Otherwise a queue left paused, for example by startRead, is resumed.
            ISDialogManager.startShow();
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.MainActivity", "onResume", false);
    }

    /**
     * Only reached when shouldShowFloatDialog is true, so fiction is not null here; the request is
     * bound to the activity lifecycle and delivered on the main thread.
     */
    private void checkBookShelfStatus() {
        ISInterfaceProvider.getInterface().getUserBookShelfStatus(fiction.getId())
                .compose(bindToLifecycle())
                .compose(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<ISResponse<UserBookShelfStatus>>() {
                    @Override
                    public void onSuccess(ISResponse<UserBookShelfStatus> response) {
                        //1 表示已经加入书架
                        if (response.getData().getStatus() != 1) {
                            // Status 1 means already on the shelf; any other value shows the
                            // prompt, while 1 sets the favour flag and resumes dialogs instead.
                            showShelfDialog();
                        } else {
                            AppContext.getInstanceOrDefault().setAlreadyFavor(true);
                            ISDialogManager.startShow();
                        }
                    }

                    // A failed status request is treated like not being on the shelf and still
                    // shows the prompt.
                    @Override
                    public void onFail(NetException e) {
                        //请求失败同样显示弹框
                        showShelfDialog();
                    }
                });
    }

    /**
     * Builds the non-cancelable shelf prompt and queues it at high priority.
     */
    private void showShelfDialog() {
        // Setting the favour flag before the dialog shows makes shouldShowFloatDialog false on
        // later resumes, so the prompt is offered once per that flag.
        AppContext.getInstanceOrDefault().setAlreadyFavor(true);
        int title =
                FictionKt.isVideo(fiction) ? R.string.is_main_dialog_shelf_video : R.string.is_main_dialog_shelf;
        shelfDialog = ShelfGuideDialog.create(this)
                .withCover(fiction.getPic())
                .withTitle(getString(title))
                .withContent(FictionKt.isVideo(fiction) ? fiction.getName() :
                        String.format(getResources()
                                .getString(R.string.is_channel_dialog_fiction_name), fiction.getName()))
                .withCancelable(false)
                .withPositiveButton("好", this::onCollectClick)
                .withCloseListener(this::onCollectCloseClick);
        // The final false is passed to the queue the same way showHalfScreenDialog passes it.
        ISDialogManager.addDialog(shelfDialog, ISDialogManager.Priority.HIGH, false);
        floatDialogShowing = true;
        EventUtils.reportButtonClick("pop_collect_show", fiction.getId()+"");
        Log.e(TAG,"onHomePageShowEvent: pop_collect_show=");
    }

    /**
     * Confirm path: pauses the dialog queue, sends the shelf request, and flies the dialog's cover
     * into the bookshelf tab; the bubble's animator later calls startShow.
     */
    final void onCollectClick(View view) {
        EventUtils.reportStoryButtonClick("pop_collect_click",fiction.getId()+"", "collect");
        ISDialogManager.pause();
        addCurrentFictionToShelf();
        playFlyToCollectAnimation(shelfDialog.getCoverView());
    }

    /**
     * Close path only reports and clears the flag; nothing is added to the shelf.
     */
    final void onCollectCloseClick(View view) {
        EventUtils.reportStoryButtonClick("pop_collect_click",fiction.getId()+"", "close");
        floatDialogShowing = false;
    }

    /**
     * Fire-and-forget shelf add; both outcomes are only logged, and the UI does not wait for it.
     */
    private void addCurrentFictionToShelf() {
        User user = AppContext.getInstanceOrDefault().getCurrentUser();
        // Without a logged-in user or a fiction there is nothing to add, so the method logs and
        // returns.
        if (user == null || fiction == null) {
            ALog.e(TAG, "渠道引流弹框确认后 加入书架判断 用户为空 =" + user + " 或者 小说信息为空="
                    + fiction);
            return;
        }
        // Skips the request when the app context reports this fiction as already handled for this
        // user.
        if (AppContext.getInstanceOrDefault()
                .isShownForUser(user, fiction.getId())) {
            ALog.e(TAG, "渠道引流弹框确认后 加入书架判断 已经加入书架 不需要重复添加");
            return;
        }
        final long fictionId = fiction.getId();
        // The id is copied to a final local so the observer's log lines use the value captured
        // when the request was made.
        ISInterfaceProvider.getInterface().addToBookShelf(fictionId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResponseObserver<BaseResponseModel>() {
                    @Override
                    public void onSuccess(BaseResponseModel baseResponseModel) {
                        ALog.e(TAG,
                                "addCurrentFictionForShelf() 加入书架成功-FictionID" + "=" + fictionId);
                    }

                    @Override
                    public void onFail(NetException e) {
                        ALog.e(TAG, "addCurrentFictionForShelf() 加入书架失败-FictionID"
                                + "="
                                + fictionId
                                + " code="
                                + e.getCode()
                                + " msg="
                                + e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    /**
     * Tears down everything onCreate and the float flow set up; the receiver and login listener
     * must be removed or they would outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(refreshUserReceiver);
        LoginManager.getInstance().removeListener(this);
        if (floatView != null) {
            floatView = null;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (shelfDialog != null) {
            shelfDialog.dismiss();
        }
        // Disposes the held subscription if any is still active.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        dismissPopups();
        // Cleared last so getInstance stops returning a destroyed activity.
        sInstance = null;
    }


    public static MainActivity getInstance() {
        return sInstance;
    }

    /**
     * Each emission of the view model's sign-in flag goes to showDailySignInDialog.
     */
    private void observeUserData() {
        minePageViewModel.getShowSignInDialog()
                .observe(this, this::showDailySignInDialog);
    }

    final void showDailySignInDialog(Boolean it) {
        // Only a true value queues the dialog; null and false are ignored.
        if (it != null && it) {
            // Low priority, and the last argument carries whether the queue is currently paused.
            ISDialogManager.addDialogFragment(new DailySignInDialog(),
                    getSupportFragmentManager(),
                    ISDialogManager.Priority.LOW,
                    ISDialogManager.isPaused());
        }
    }

    /**
     * Shows nothing itself; for a plugin-type fiction it registers the fiction's APK name with the
     * built-in APK interceptor, and the condition string is only logged.
     */
    private void showBottomIntroDialog(Fiction data, String enterCondition) {
        if (data != null && FictionKt.isPlugin(data)) {
            String apkName = FictionKt.getGameApkName(data);
            ALog.d(TAG, "showBottomIntroDialog:引流插件作品 apk name=" + apkName + " enter_condition=" + enterCondition);
            DownloadLocalUtil.INSTANCE.registerBuiltInApkInterceptor(apkName);
        }
    }

    /**
     * 首页点击功能
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleUri(intent.getData());
    }

    /**
     * Maps a URI path to a tab and returns true when handled; a null URI, a null path or an
     * unknown path returns false so initViews falls back to home.
     */
    private boolean handleUri(Uri intent) {
        if (intent == null) {
            return false;
        }
        // Only the path is matched, e.g. "/main/mine" with is_source=push switches to mine with
        // source "push".
        String host = intent.getPath();
        if (host == null) {
            return false;
        }
        String source = intent.getQueryParameter("is_source");
        // A missing is_source becomes "", so the fragments never get a null source from this
        // route.
        if (source == null) {
            source = "";
        }
        switch (host) {
            case "/main":
            case "/main/home":
                switchHomeFragment(source, intent.getQueryParameter("category"));
                break;
            case "/main/mine":
                switchMineFragment(source);
                break;
            case "/main/circle":
                switchCommunityFragment(source, intent.getQueryParameter("tab"));
                break;
            case "/main/category":
                // tag_id is parsed by ISUtils.parseIntSafe into a fresh Tags; sort and category go
                // into the readType and publisher parameters of switchCategoryFragment.
                int tagId = ISUtils.parseIntSafe(intent.getQueryParameter("tag_id"));
                Tags tags = new Tags();
                tags.setId(tagId);
                String sort = intent.getQueryParameter("sort");
                String category = intent.getQueryParameter("category");
                com.bytedance.android.standard.tools.c.a_2.b(TAG, "args:" + intent.getQuery());
                switchCategoryFragment(source, tags, sort, category);
                break;
            case "/main/bookshelf":
                switchToBookshelfFragment(source, intent.getQueryParameter("tab"));
                break;
            default:
                return false;
        }
        return true;
    }

    public boolean isFloatDialogShow() {
        return floatDialogShowing;
    }

    //开始阅读
    public void startRead(String enterWay) {
        // The queue is paused before the player launches, so queued dialogs wait while the player
        // is in front.
        ISDialogManager.pause();
        launchPlayer(fiction, enterWay);
    }

    //进入播放器
    private void launchPlayer(Fiction fiction, String from) {
        // Logs before the null check so a missing fiction still leaves a trace.
        ALog.d(TAG,
                "launchPlayByType:从主界面打开播放器 type ="
                        + (fiction == null ? "fiction is null." : fiction.getType())
                        + " source=" + from);
        if (fiction == null) {
            return;
        }

        // Plugin fictions open the plugin loading screen, video fictions the interactive video
        // player, and all others the game engine player.
        if (FictionKt.isPlugin(fiction)) {
            FictionLoadingActivity.openPluginLoadingActivity(this, fiction, from);
        } else if (FictionKt.isVideo(fiction)) {
            InteractiveVideoPlayerActivity.start(this, fiction, from);
        } else {
            FictionPlayerActivity.launchGameEngine(this, fiction, from);
        }
    }

    /**
     * 存在浮窗作品、满足渠道引流条件且尚未加入书架时才能显示
     *
     * @return 是否显示
     */
    boolean shouldShowFloatDialog() {
        // All four must hold: a guide fiction is loaded, the show and play flags are set, and the
        // already-favour flag is clear.
        return fiction != null
                && AppContext.getInstanceOrDefault().isShowChannelFiction()
                && AppContext.getInstanceOrDefault().isPlayChannelFiction()
                && !AppContext.getInstanceOrDefault().isAlreadyFavor();
    }

    /**
     * Task observers must be registered before any tab switch so the mine tab's tip reflects the
     * first emissions.
     */
    private void initViews() {
        observeTasks();
        binding.homeTab.setOnClickListener(this::onHomeTabClick);
        binding.categoryTab.setOnClickListener(this::onCategoryTabClick);
        binding.communityTab.setOnClickListener(this::onCommunityTabClick);
        binding.bookTab.setOnClickListener(this::onBookshelfTabClick);
        binding.mineTab.setOnClickListener(this::onMineTabClick);

        //处理第一次进入页面
        Uri data = getIntent().getData();
        // A launch URI naming a tab opens that tab; anything else, including no URI, opens home.
        if (!handleUri(data)) {
            switchHomeFragment();
        }
    }

    final void onHomeTabClick(View v) {
        switchHomeFragment();
    }

    final void onCategoryTabClick(View v) {
        switchCategoryFragment("tab", null);
    }

    final void onCommunityTabClick(View v) {
        switchCommunityFragment("tab", null);
    }

    final void onBookshelfTabClick(View v) {
        switchToBookshelfFragment("homepage", null);
    }

    final void onMineTabClick(View v) {
        switchMineFragment();
    }

    /**
     * 观察引流作品数据
     */
    private void observeSplash() {
        // The cache may be null, in which case no guide fiction is ever observed and fiction stays
        // null.
        if (GuideFictionTask.getFictionCache() != null) {
            GuideFictionTask.getFictionCache().observe(this, this::onFictionDetailLoaded);
        }
    }

    /**
     * Runs for every emission of the guide fiction cache after the splash flow; null emissions are
     * dropped.
     */
    final void onFictionDetailLoaded(FictionDetail data) {
        if (data == null) {
            return;
        }
        // Stored before the dialogs run, because they and the later float checks all read the
        // field.
        this.fiction = data;
        try {
            showBottomIntroDialog(fiction, MODEL_NOT_EMPTY);
            // Subscribe-only fictions open the detail page directly; otherwise the guide shows
            // unless the show flag is already set, since fiction is non-null here.
            if (ISUtils.isSubscribeOnly(data)) {
                //跳转直达作品详情页
                ISUtils.openFictionDetailById(this, data.getId(), "PREVIEW");
            } else if (!isGuideDialogShouldNotShow()) {
                //不直接跳转弹出引流
                showGuideDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The red-point state only triggers a recount in the view model; the mine tab tip follows the
     * view model's pending-task LiveData.
     */
    private void observeTasks() {
        TaskRedPointManager.getInstance()
                .observeRedPoint(this, this::onSignInStateChanged);
        minePageViewModel.getPendingTaskState().observe(this, this::onMessageTipsChanged);
    }

    final void onSignInStateChanged(Boolean pendingState) {
        // The emitted value is ignored; the view model recomputes the pending state itself.
        minePageViewModel.updateHasPendingTask();
    }

    final void onMessageTipsChanged(Boolean hasNewsTips) {
        // Unboxes the emitted Boolean, so a null emission would throw here.
        binding.mineTab.setMessageTipsVisible(hasNewsTips ? View.VISIBLE : View.GONE);
    }

    /**
     * 弹出半屏引流
     */
    private void showGuideDialog() {
        // Marking the guide as shown first stops later upgrade info from being posted.
        guideDialogShown = true;
        Bundle bundle = new Bundle();
        showHalfScreenDialog();
        bundle.putString("style", "hfpop");
        EventUtils.reportBundle("guide_ab_config", bundle);
        // Sets the show flag, so isGuideDialogShouldNotShow returns true from now on and the guide
        // is not offered again while that flag holds.
        AppContext.getInstanceOrDefault().setShowChannelFiction(true);
    }

    /**
     * 显示半屏引流窗口
     */
    private void showHalfScreenDialog() {
        // A new dialog is built per call and stored so isStoryGuideDialogShowing can query it.
        storyGuideDialog = new FictionIntroDialog(this, fiction);
        storyGuideDialog.setPositiveListener(this::onHalfScreenConfirm);
        storyGuideDialog.setNegativeListener(this::onHalfScreenBack);
        ISDialogManager.addDialog(storyGuideDialog, ISDialogManager.Priority.HIGH, false);
        //Event
        EventUtils.reportPopStoryGuideShow(fiction.getId() + "", "halfscr", "homepage");
    }

    /**
     * Confirm starts reading with enter way "from_dy_buy", which pauses the dialog queue and
     * launches the player for the stored fiction.
     */
    final void onHalfScreenConfirm(View view) {
        //半屏引流窗口点击确定
        startRead("from_dy_buy");

        //Event
        EventUtils.reportPopStoryGuideClick(fiction.getId() + "",
                "confirm", "halfscr");
    }

    final void onHalfScreenBack(View view) {
        EventUtils.reportPopStoryGuideClick(fiction.getId() + "",
                "back", "halfscr");
    }

    /**
     * 播放添加书架收藏动画
     * 步骤：1. 将作品图标添加到页面容器并缩小
     * 2. 图标沿贝塞尔曲线飞向底部书架 tab
     * 3. 动画结束后书架 tab 放大再缩小，随后展示小气泡
     *
     * @param imageView 图片浮窗
     */
    private void playFlyToCollectAnimation(View imageView) {
        // Bails out when there is no fiction, no cover view, or the activity is already finishing.
        if (fiction == null) {
            return;
        }
        if (imageView == null) {
            return;
        }
        if (ActivityTracker.isActivityFinished(this)) {
            return;
        }
        // Both positions are window coordinates, so the start, end and control points share one
        // frame.
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        imageView.getLocationInWindow(startLoc);
        binding.bookTab.getLocationInWindow(endLoc);
        PointF startP = new PointF();
        PointF endP = new PointF();
        PointF controlP = new PointF();

        startP.x = startLoc[0];
        startP.y = startLoc[1];
        // Centers the icon on the tab, e.g. tab x 600, tab width 120, icon width 80 gives 600 + 60
        // - 40 = 620.
        endP.x =
                endLoc[0] + ((binding.bookTab.getWidth()) * 1.0f / 2 - imageView.getWidth() * 1.0f / 2);
        endP.y = endLoc[1]
                + ((binding.bookTab.getHeight()) * 1.0f / 2 - imageView.getHeight() * 1.0f / 2);

        // Control point at the end's x and the start's y, so the path first moves sideways and
        // then drops into the tab.
        controlP.x = endP.x;
        controlP.y = startP.y;
        // The cover is detached from the dialog and re-added to the main container so it can move
        // over the whole screen.
        ViewParentUtils.removeFromParent(imageView);
        binding.mainContainer.addView(imageView);

        //缩放动画
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1);
        // A single-value ValueAnimator animates from 0 to 1, so scale runs from 1 down to 0; at
        // value 0.25 the icon is at 0.75 size.
        alphaAnimator.addUpdateListener(animation -> applyScaleUpdate(imageView, animation));
        // Same 800 ms as the movement, so the icon vanishes as it arrives.
        alphaAnimator.setDuration(800);
        alphaAnimator.start();
        //位移动画
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new PointEvaluator(controlP),
                startP,
                endP);
        // Each frame moves the icon to the evaluator's point on the curve.
        valueAnimator
                .addUpdateListener(animation -> applyTranslationUpdate(imageView, animation));
        //创建浮窗
        createFloatView();
        // The bubble view is built before this listener so popupWindow and floatView are ready
        // when the end chain checks them.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //移除飞行图标
                binding.mainContainer.removeView(imageView);
                //缩放
                AnimatorSet as = new AnimatorSet();
                // The bookshelf tab pulses 1.0 to 1.2 to 1.0 on both axes over 500 ms after the
                // icon lands.
                ObjectAnimator animatorX =
                        ObjectAnimator.ofFloat(binding.bookTab, "scaleX",
                                1.0f, 1.2f,
                                1.0f);
                ObjectAnimator animatorY =
                        ObjectAnimator.ofFloat(binding.bookTab, "scaleY",
                                1.0f, 1.2f,
                                1.0f);
                as.play(animatorX).with(animatorY);
                as.setDuration(500);
                as.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        //展示气泡
                        if (popupWindow != null && floatView != null) {
                            // The bubble is shown only if createFloatView's views still exist, so
                            // a dismissPopups call in the meantime skips it.
                            popupWindow.showPopupWindow(binding.bookTab,
                                    MPopupWindow.LocationType.TOP_CENTER);
                            // Bobs 3 px up and down around the rest position, repeating without
                            // end until dismissPopups ends it.
                            floatAnimator = ObjectAnimator.ofFloat(floatView, "translationY",
                                    -3.0f, 3.0f,
                                    -3.0f);
                            floatAnimator.setDuration(1000);
                            floatAnimator.setRepeatCount(ValueAnimator.INFINITE);
                            floatAnimator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    // Dialogs paused in onCollectClick resume when the bob starts.
                                    ISDialogManager.startShow();
                                }
                            });
                            floatAnimator.start();
                            // Message 1 closes the bubble after 5000 ms via handleMessage.
                            handler.sendEmptyMessageDelayed(1, 5000);
                        }
                    }
                });
                as.start();
            }
        });
        // Duration is set just before start so it covers the whole flight.
        valueAnimator.setDuration(800);
        valueAnimator.start();
    }

    /**
     * Reads the animated value as a Float and applies 1 minus it to both scale axes.
     */
    final static void applyScaleUpdate(View view, ValueAnimator valueAnimator) {
        Object value = valueAnimator.getAnimatedValue();
        if (value == null) {
            return;
        }
        float scale = 1 - (Float) value;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    final static void applyTranslationUpdate(View view, ValueAnimator valueAnimator) {
        Object value = valueAnimator.getAnimatedValue();
        if (value == null) {
            return;
        }
        // The point comes from PointEvaluator's shared instance, so it is read right away and not
        // kept.
        PointF pointF = (PointF) valueAnimator.getAnimatedValue();
        view.setTranslationX(pointF.x);
        view.setTranslationY(pointF.y);
    }

    /**
     * Inflates the bubble with the fiction's cover and name and wraps it in a popup that ignores
     * outside touches.
     */
    private void createFloatView() {
        floatView = getLayoutInflater().inflate(R.layout.is_channel_float_layout, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        floatView.setLayoutParams(layoutParams);

        SimpleDraweeView iv = floatView.findViewById(R.id.is_channel_float_iv);
        TextView tv = floatView.findViewById(R.id.is_channel_float_name_tv);
        // Reads fiction without a null check; callers reach this only after
        // playFlyToCollectAnimation has checked it.
        iv.setImageURI(fiction.getPic());
        if (tv != null && !TextUtils.isEmpty(fiction.getName())) {
            tv.setText(FictionKt.isVideo(fiction) ? fiction.getName() :
                    String.format(getResources()
                            .getString(R.string.is_channel_dialog_fiction_name), fiction.getName()));
        }

        popupWindow = new MPopupWindow.Builder(this)
                .setContentView(floatView)
                .setAnimationStyle(R.style.is_pop_anim_style)
                .setOutsideTouchable(false)
                .build();
    }

    /**
     * Runs on the looper of the thread that created the handler; what 1 closes the bubble and
     * clears the float flag, and returning false lets Handler's own handleMessage run too.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            //5秒后关闭
            dismissPopups();
            floatDialogShowing = false;
        }
        return false;
    }

    /**
     * Safe to call repeatedly; both references are nulled so a second call does nothing.
     */
    private void dismissPopups() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        // The animator is only ended and cleared while running; a stopped one is left in place.
        if (floatAnimator != null && floatAnimator.isRunning()) {
            floatAnimator.end();
            floatAnimator = null;
        }
    }

    /**
     * 跳转搜索页面
     */
    @Override
    public void jumpToSearchActivity(int fromSource) {
        // Source 2 reports the home page search click; any other value reports the category page
        // click.
        EventUtils.reportEvent(
                fromSource == 2 ? "homepage_search_click"
                        : "categorypage_search_click");
        LinkedHashMap<String, Placeholders> placeholders =
                AppContext.getInstanceOrDefault().getPlaceholders();
        // The placeholder map keeps insertion order, so its first entry is the first placeholder
        // added.
        Map.Entry<String, Placeholders> head = getHead(placeholders);
        Bundle bundle = new Bundle();
        if (head != null) {
            //取出第一个放入
            bundle.putParcelable("KEY_PLACE_HOLDER_WORD",
                    placeholders.get(head.getKey()));
        }
        bundle.putInt("source", fromSource);
        i.a(this, "//search/search").a(bundle).a();
    }

    /**
     * Returns the first entry in insertion order, or null for an empty map; a null map would throw
     * on isEmpty.
     */
    public <K, V> Map.Entry<K, V> getHead(LinkedHashMap<K, V> linkedHashMap) {
        if (linkedHashMap.isEmpty()) {
            return null;
        }
        Iterator<Map.Entry<K, V>> it = linkedHashMap.entrySet().iterator();
        if (it.hasNext()) {
            return it.next();
        }
        return null;
    }

    /**
     * 登录成功后刷新用户数据
     */
    @Override
    public void onLogin(User user) {
        //初始化实名认证
        CertificationManager.startSimpleCertification(this);
        // The new user is pushed to the view model before sign-in info is fetched, so the fetch
        // sees a logged-in state.
        minePageViewModel.setUserInfo(user);
        minePageViewModel.fetchSignInTaskInfo(false);
        // Asks every HomeFragmentNew among the current fragments to reapply its category.
        notifyHomePageRefresh();
    }

    @Override
    public void onLogout(com.bytedance.sdk.account.a.a_2 exception) {
        minePageViewModel.setUserInfo(null);
        // Resetting the last sign-in dialog time to 0 lets the next login show the daily sign-in
        // dialog again.
        AppContext.getInstanceOrDefault().setLastSignInDialogTime(0);
        //清除认证缓存
        CertificationManager.setCachedModel(null);
    }

    /**
     * Any tab switch first closes the bubble; then exactly one tab view is selected, and an index
     * outside 0 to 4 changes no selection.
     */
    private void updateTabSelection(int currentTab) {
        dismissPopups();
        if (currentTab == 0) {
            binding.homeTab.setSelected(true);
            binding.categoryTab.setSelected(false);
            binding.communityTab.setSelected(false);
            binding.bookTab.setSelected(false);
            binding.mineTab.setSelected(false);
        } else if (currentTab == 1) {
            binding.homeTab.setSelected(false);
            binding.categoryTab.setSelected(true);
            binding.communityTab.setSelected(false);
            binding.bookTab.setSelected(false);
            binding.mineTab.setSelected(false);
        } else if (currentTab == 4) {
            binding.homeTab.setSelected(false);
            binding.categoryTab.setSelected(false);
            binding.communityTab.setSelected(true);
            binding.bookTab.setSelected(false);
            binding.mineTab.setSelected(false);
        } else if (currentTab == 2) {
            binding.homeTab.setSelected(false);
            binding.categoryTab.setSelected(false);
            binding.communityTab.setSelected(false);
            binding.bookTab.setSelected(true);
            binding.mineTab.setSelected(false);
        } else if (currentTab == 3) {
            binding.homeTab.setSelected(false);
            binding.categoryTab.setSelected(false);
            binding.communityTab.setSelected(false);
            binding.bookTab.setSelected(false);
            binding.mineTab.setSelected(true);
        }
    }


    private void showFragment(BaseFragment fragment, String tag) {
        //非我的页面时刷新用户信息
        if (!"tag_mine".equals(tag)) {
            // Every tab except mine refreshes user info; that refresh is skipped when no user is
            // held.
            refreshUserInfo();
        }
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        // Hides the previous fragment unless it is the one being shown, so re-selecting a tab
        // keeps it visible.
        if (currentFragment != null && currentFragment != fragment) {
            fragmentTransaction.hide(currentFragment);
        }
        currentFragment = fragment;
        // Fragments already added are shown again; new ones are added under their tag so the
        // switch methods and onCreate can find them.
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.activity_main_containerLayout, fragment, tag);
        }
        // A plain commit, which needs the activity's state not yet saved.
        fragmentTransaction.commit();
    }


    /**
     * Subscription disposed in onDestroy when still active.
     */
    private io.reactivex.disposables.Disposable disposable;

    private void checkUpgrade() {
        // Skipped for the channel reported by ChannelInfo.isMomoyuChannel and while an upgrade is
        // downloading.
        if (ChannelInfo.isMomoyuChannel() || UpgradeManager.getInstance().isDownloading()) {
            return;
        }
        UpgradeManager.getInstance().checkUpgrade(
                new UpgradeManager.UpgradeCallback() {
                    @Override
                    public void onNetError(String errInfo) {
                        Log.i(TAG, "onNetError: " + errInfo);
                    }

                    @Override
                    public void onVersionInfoSuccess(boolean hasUpdate, UpgradeInfo versionInfo) {
                        Log.i(TAG, "onVersionInfoSuccess: " + hasUpdate);
                    }

                    @Override
                    public void onVersionInfo(UpgradeInfo upgradeInfo) {
                        // Upgrade info is posted to the decor view only when resumed and the guide
                        // dialog has not been shown.
                        if (resumed) {
                            if (!guideDialogShown) {
                                // Inside the anonymous callback, this is the UpgradeCallback,
                                // which the runnable receives together with the info.
                                getWindow().getDecorView().post(new MainActivityUpgradeRunnable(this, upgradeInfo));
                            }
                        }
                    }

                    @Override
                    public void showUpgradeDialog(UpgradeInfo upgradeInfo) {
                        UpgradeManager.getInstance().showUpgradeDialogIfNeed(getSupportFragmentManager(), upgradeInfo);
                    }
                }, true);
    }

    /**
     * False when the guide dialog was never built.
     */
    public boolean isStoryGuideDialogShowing() {
        return storyGuideDialog != null && storyGuideDialog.isShowing();
    }

    /**
     * Reuses the tagged bookshelf fragment and updates its source and tab name, or creates it with
     * them the first time.
     */
    public void switchToBookshelfFragment(String source, String tagName) {
        currentTab = 2;
        updateTabSelection(currentTab);
        HomeBookshelfFragment homeBookshelfFragment = (HomeBookshelfFragment) getSupportFragmentManager().findFragmentByTag(
                "tag_bookshelf");

        if (homeBookshelfFragment == null) {
            homeBookshelfFragment = HomeBookshelfFragment.newInstance(source, tagName);
        } else {
            homeBookshelfFragment.setSource(source);
            homeBookshelfFragment.setTagName(tagName);
        }
        showFragment(homeBookshelfFragment, "tag_bookshelf");
    }


    /**
     * Used by the category tab with no tag, read type or publisher.
     */
    public void switchCategoryFragment(String source, Tags tags) {
        switchCategoryFragment(source, tags, null, null);
    }

    public void switchCategoryFragment(String source, Tags tags, String readType,
                                       String publisher) {
        currentTab = 1;
        updateTabSelection(currentTab);
        CategoryFragment categoryFragment = (CategoryFragment) getSupportFragmentManager().findFragmentByTag(
                "tag_category");

        if (categoryFragment == null) {
            categoryFragment = CategoryFragment.newInstance(source, tags, readType, publisher);
        } else {
            categoryFragment.setSource(source);
            // An existing fragment gets the new tag selection; a new one receives it through
            // newInstance.
            categoryFragment.onTagSelected(tags, readType, publisher);
        }
        showFragment(categoryFragment, "tag_category");
    }

    /**
     * Default source for home is "homepage" with an empty category.
     */
    public void switchHomeFragment() {
        switchHomeFragment("homepage");
    }

    public void switchHomeFragment(String source) {
        switchHomeFragment(source, "");
    }

    public void switchHomeFragment(String source, String category) {
        currentTab = 0;
        updateTabSelection(currentTab);
        BaseFragment baseFragment =
                (BaseFragment) getSupportFragmentManager().findFragmentByTag("tag_home");
        // A new home fragment is told whether the guide is blocked; an existing one can only
        // switch skin when the category is a valid FictionType name.
        if (baseFragment == null) {
            baseFragment =
                    BaseHomeFragment.newInstance(source, isGuideDialogShouldNotShow(), category);
        } else {
            baseFragment.setSource(source);
            if (baseFragment instanceof HomeFragmentNew && FictionType.isValidName(category)) {
                ((HomeFragmentNew) baseFragment).notifyChangeSkin(category);
            }
        }

        showFragment(baseFragment, "tag_home");
    }

    /**
     * 渠道在插屏中已经被引流过
     * 之前引流过=true，表示首页中断展示
     */
    public boolean isGuideDialogShouldNotShow() {
        // True when no guide fiction is loaded or the show-channel flag is already set.
        return fiction == null || AppContext.getInstanceOrDefault().isShowChannelFiction();
    }

    public void switchMineFragment() {
        switchMineFragment("homepage");
    }

    /**
     * Same create-or-update pattern as the other tabs, under the tag "tag_mine".
     */
    public void switchMineFragment(String s) {
        currentTab = 3;
        updateTabSelection(currentTab);
        MineFragment mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(
                "tag_mine");

        if (mineFragment == null) {
            mineFragment = MineFragment.newInstance(s);
        } else {
            mineFragment.setSource(s);
        }

        showFragment(mineFragment, "tag_mine");
    }

    private CommunityViewModel communityViewModel;

    public void switchCommunityFragment(String source, String args) {
        // Sort type 0 for "follow", 2 for "circle", 1 for anything else including null; the shared
        // view model carries it to the community fragment.
        if ("follow".equals(args)) {
            communityViewModel.getSortType().setValue(Integer.valueOf(0));
        } else if ("circle".equals(args)) {
            communityViewModel.getSortType().setValue(Integer.valueOf(2));
        } else {
            communityViewModel.getSortType().setValue(Integer.valueOf(1));
        }
        currentTab = 4;
        updateTabSelection(currentTab);
        CommunityTabFragment communityTabFragment = (CommunityTabFragment) getSupportFragmentManager().findFragmentByTag(
                "tag_community");
        // An existing community fragment is reused as is; it reads the sort type from the view
        // model.
        if (communityTabFragment == null) {
            communityTabFragment = new CommunityTabFragment();
        }

        showFragment(communityTabFragment, "tag_community");
    }


    public void notifyHomePageRefresh() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Only HomeFragmentNew instances reapply their category; other fragments are skipped.
        for (Fragment f : fragmentList) {
            if (f instanceof HomeFragmentNew) {
                ((HomeFragmentNew) f).reapplyCurrentCategory();
            }
        }
    }

    /**
     * Two presses within 2000 ms send the app to the launcher instead of finishing; a first press
     * always toasts since lastBackPressTime starts at 0.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // E.g. presses at 10000 ms and 11500 ms differ by 1500, so the second one goes home; a
        // press 2500 ms later only toasts again.
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtils.makeText(getApplicationContext(),
                    getResources().getString(R.string.is_double_click_exit), Toast.LENGTH_SHORT,
                    Gravity.BOTTOM).show();
            lastBackPressTime = currentTime;
        } else {
            try {
                //相当于按了主页按钮，应用切到后台
                Intent home = new Intent();
                home.setAction(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                startActivity(home);
            } catch (Exception e) {
                // If the home intent fails to start, the default back handling runs instead.
                super.onBackPressed();
                ALog.e(TAG, "onBackPressed() Exception:", e);
            }
        }
    }

    /**
     * Only refreshes when a user is already held in the view model; failures are only logged.
     */
    private void refreshUserInfo() {
        if (minePageViewModel.getUserInfo().getValue() == null) {
            return;
        }
        AccountApi.fetchUserInfo()
                .compose(RxSchedulers.mainThread())
                .subscribe(new ResponseObserver<ISResponse<User>>() {
                    @Override
                    public void onSuccess(ISResponse<User> model) {
                        //使用返回对象缓存本地
                        User user = AppContext.getInstanceOrDefault().updateUser(model.getData());
                        // The user returned by updateUser, not the raw response, goes into the
                        // view model.
                        minePageViewModel.setUserInfo(user);
                    }

                    @Override
                    public void onFail(NetException e) {
                        com.bytedance.android.standard.tools.c.a_2.b("MainActivity",
                                "getUserInfo onFail:"
                                        + "" + e.getCode() + ",msg:" + e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            // Saves the tab index that onCreate reads back to find the fragment and
            // onRestoreInstanceState reapplies.
            outState.putInt("current_tab", currentTab);
            // Replaces the bundle entry under the support fragments key with null, so it carries
            // no fragment state into the next onCreate.
            outState.putParcelable("android:support:fragments", null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the mine tab URI with is_source and opens it through UrlRouter; handleUri maps its
     * path to switchMineFragment.
     */
    public static void toMinePage(Context context, String source) {
        UrlRouter.openUrl(context,
                Uri.parse("snssdk3031://page/main/mine")
                        .buildUpon()
                        .appendQueryParameter("is_source", source)
                        .build().toString());
    }

    /**
     * Routes the category tab URI through PushRouter; a URI without tag_id gives Tags id from
     * parseIntSafe on null.
     */
    public static void toCategory(Context context, String source) {
        PushRouter.handlePushRoute(context,
                Uri.parse("snssdk3031://page/main/category")
                        .buildUpon()
                        .appendQueryParameter("is_source", source)
                        .build(),
                false
        );
    }

    /**
     * Same as toCategory but for the home path.
     */
    public static void toHome(Context context, String source) {
        PushRouter.handlePushRoute(context,
                Uri.parse("snssdk3031://page/main/home")
                        .buildUpon()
                        .appendQueryParameter("is_source", source)
                        .build(),
                false
        );
    }


    /**
     * Same index-to-tag mapping the switch methods use; any other index gives null, and onCreate
     * then looks up nothing.
     */
    private String getTabTag(int index) {
        if (index == 0) {
            return "tag_home";
        } else if (index == 1) {
            return "tag_category";
        } else if (index == 4) {
            return "tag_community";
        } else if (index == 2) {
            return "tag_bookshelf";
        } else if (index == 3) {
            return "tag_mine";
        }

        return null;
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.ss.union.interactstory.MainActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.union.interactstory.MainActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.ss.union.interactstory.MainActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Quadratic Bezier evaluator for PointF values, bending the path toward one fixed control
     * point.
     */
    public static class PointEvaluator implements TypeEvaluator {
        private final PointF controlPoint;

        /**
         * One reused result point, so each evaluate call overwrites what the previous call
         * returned.
         */
        private final PointF tempPoint;

        //此处控制点坐标，改变此处可得到的贝塞尔曲线会有所变化
        PointEvaluator(PointF controlPointF) {
            // The control point is kept by reference, so later changes to that PointF would
            // reshape the curve.
            this.controlPoint = controlPointF;
            this.tempPoint = new PointF();
        }

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            return interpolate(fraction, (PointF) startValue, (PointF) endValue);
        }

        /**
         * At fraction 0.5: u = 0.5, u2 = 0.25, ut2 = 0.5, t2 = 0.25, so the point is 0.25 start +
         * 0.5 control + 0.25 end.
         */
        public PointF interpolate(float fraction, PointF startValue, PointF endValue) {
            // 二阶贝塞尔曲线公式 B(t)=(1-t)^2 * P0 + 2t(1-t) * P1 + t^2 * P2
            PointF pointF = tempPoint;
            float u = 1 - fraction;
            float u2 = u * u;
            float t2 = fraction * fraction;
            float ut2 = 2 * fraction * u;

            pointF.x = u2 * startValue.x + ut2 * controlPoint.x + t2 * endValue.x;
            pointF.y = u2 * startValue.y + ut2 * controlPoint.y + t2 * endValue.y;
            // Returns the shared point; callers must copy it if they need it beyond the current
            // frame.
            return tempPoint;
        }
    }
}
