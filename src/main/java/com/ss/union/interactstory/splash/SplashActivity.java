/*
 * Entry screen that decides where the app goes after start-up. onCreate sets up the window, leaves
 * early when the activity is not its task's root, and reads an optional deep link from the intent.
 * It then starts a SplashTaskChain, or routes at once if the static libInited flag is already set.
 * The Momoyu channel waits for login and a delay before opening the creation page or the deep link
 * and closing all tracked activities; other channels open the main page or the deep link and
 * finish only this activity. libInited is set through onInitComplete and allInited and lasts for
 * the process.
 */
package com.ss.union.interactstory.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.i;
import com.ss.android.agilelogger.ALog;
import com.ss.union.base.BaseActivity;
import com.ss.union.core.AppContext;
import com.ss.union.core.appinfo.ActivityTracker;
import com.ss.union.core.appinfo.ChannelInfo;
import com.ss.union.core.intent.UrlRouter;
import com.ss.union.interactstory.MainActivity;
import com.ss.union.interactstory.router.SchemeRouter;
import com.ss.union.interactstory.splash.task.ActionResult;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ThreadUtils;
import com.ss.union.model.User;
import com.ss.union.user.login.LoginManager;
import com.ss.union.user.callback.UserCallback;

/**
 * Splash Activity and app initialization orchestration.
 */
public class SplashActivity extends BaseActivity {
    public static final String TAG = "SplashActivity";
    // Indict if all libs are inited.
    private static boolean libInited = false;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Hierarchical deep link accepted by parseDeepLink. It stays null when no link was given or
     * one of the checks failed, and then navigation goes to the main page or the creation page.
     */
    private Uri deepLinkUri;

    @Override public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9143).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.splash.SplashActivity", "onCreate", true);
        // Window features must be requested before super.onCreate adds content, because requesting
        // a feature once content exists throws AndroidRuntimeException. The short-edges cutout
        // mode, on API 28 and later, lets the full-screen splash draw into a display cutout on the
        // short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        super.onCreate(savedInstanceState);
        // A splash that is not the first activity in its task finishes without routing. The second
        // onTrace call closes the trace opened above on this early return.
        if (needCheckTaskRoot() && !isTaskRoot()) {
            finish();
            ActivityAgent.onTrace("com.ss.union.interactstory.splash.SplashActivity", "onCreate", false);
            return;
        }

        // Parsing comes before routing, because navigateAfterInit reads deepLinkUri.
        parseDeepLink();

        // Check if run init actions.
        if (libInited) {
            onLibInited();
        } else {
            onLibNotInited();
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.splash.SplashActivity", "onCreate", false);
    }

    private void parseDeepLink() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9148).isSupported) {
            return;
        }
        Intent intent = getIntent();
        String deepLink = intent.getStringExtra("common_scheme");
        if (TextUtils.isEmpty(deepLink)
                || !deepLink.startsWith("exampleapp://")) {
            return;
        }
        if (!deepLink.contains("//fiction/player")) {
            return;
        }
        Uri uri = Uri.parse(deepLink);
        if (!uri.isOpaque()) {
            this.deepLinkUri = uri;
        }
    }

    public void onLibNotInited() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9151).isSupported) {
            return;
        }
        // This event is sent only on the path that runs the start-up chain; a splash created after
        // the libraries are ready sends no flashscreen_show.
        EventUtils.reportEvent("flashscreen_show");

        // The chain and both forwarders hold this activity. onPrepareDone and onInitComplete are
        // this activity's package-level continuation points for that work.
        SplashTaskChain chain = new SplashTaskChain(this);
        chain.setFirstAction(new SplashPrepareDoneForwarder(this));
        chain.setSecondAction(new SplashInitCompleteForwarder(this));
        chain.next();
    }

    /**
     * Ignores the result and marks the libraries as initialized for every later splash in this
     * process.
     */
    final void onInitComplete(ActionResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 9158).isSupported) {
            return;
        }
        allInited();
    }

    /**
     * Ignores the result, so routing starts whatever the preparation outcome.
     */
    final void onPrepareDone(ActionResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 9154).isSupported) {
            return;
        }
        navigateAfterInit();
    }

    /**
     * The Momoyu channel always goes through loginThen. Other channels open main without a deep
     * link. With a deep link, they run SplashOpenDeepLinkAndFinishTask at once when a user is
     * logged in, and otherwise after login.
     */
    private void navigateAfterInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9146).isSupported) {
            return;
        }
        // Route task first.
        if (ChannelInfo.isMomoyuChannel()) {
            navigateByDeepLink();
            return;
        }
        // Without a deep link, the main page opens only when no MainActivity instance exists, so a
        // second one is not stacked. The splash finishes in both cases.
        if (deepLinkUri == null) {

            if (MainActivity.getInstance() == null) {
                ALog.i("SplashTaskChain", "跳转到首页");
                i.a(this, "//page/main").a();
                // Zero enter and exit animations make the switch from the splash to the next page
                // instant.
                overridePendingTransition(0, 0);
            }
            finish();
            return;
        }
        Runnable runnable = new SplashOpenDeepLinkAndFinishTask(this);
        ALog.i("SplashTaskChain", "跳转到 deeplink 落地页");
        if (AppContext.getInstanceOrDefault().hasCurrentUser()) {
            runnable.run();
            return;
        }
        LoginManager.getInstance().loginWithCallback(this, "splash", new RunDelayedLoginCallback(runnable));
    }

    /**
     * Opens the main page first when no instance exists, so the deep-link page is started after
     * it. Afterwards it finishes only this activity.
     */
    final void openDeepLinkAndFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9153).isSupported) {
            return;
        }
        if (MainActivity.getInstance() == null) {
            i.a(this, "//page/main").a();
        }
        SchemeRouter.route(this, deepLinkUri);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Posts the runnable to run 400 ms later, whatever user is passed.
     */
    static final void runDelayed(final Runnable runnable, User user) {
        if (PatchProxy.proxy(new Object[]{runnable, user}, null, changeQuickRedirect, true, 9157).isSupported) {
            return;
        }
        ThreadUtils.postDelayed(runnable, 400L);
    }

    /**
     * Momoyu routing: both branches go through loginThen, each with a task bound to this activity.
     */
    private void navigateByDeepLink() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9140).isSupported) {
            return;
        }
        if (deepLinkUri == null) {
            routeToMain();
        } else {
            routeToDeepLinkPage();
        }
    }

    private void routeToMain() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9145).isSupported) {
            return;
        }
        loginThen(new SplashOpenCreationPageTask(this));
    }

    /**
     * Opens the creation page, then calls finishAllActivities on ActivityTracker rather than
     * finishing only this activity.
     */
    final void openCreationPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9141).isSupported) {
            return;
        }
        // The source parameter is passed as an empty string.
        UrlRouter.openPage(this, "//page/main/creation", "source", "");
        overridePendingTransition(0, 0);
        ActivityTracker.getInstance().finishAllActivities();
    }

    private void routeToDeepLinkPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9150).isSupported) {
            return;
        }
        loginThen(new SplashOpenDeepLinkTask(this));
    }

    /**
     * Same ending as openCreationPage, but the target is the deep link, routed through
     * SchemeRouter.
     */
    final void openDeepLink() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9149).isSupported) {
            return;
        }
        SchemeRouter.route(this, deepLinkUri);
        overridePendingTransition(0, 0);
        ActivityTracker.getInstance().finishAllActivities();
    }

    /**
     * One callback object serves both cases, so a user who is already logged in and one who logs
     * in now continue through the same code.
     */
    private void loginThen(final Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 9156).isSupported) {
            return;
        }
        // If user is login already, the right path is go to:
        //   User callback -> Runnable.
        UserCallback callback = new RunWhenCoreReadyLoginCallback(runnable);
        // If user is logged in already, continue the callback with current user.
        if (AppContext.getInstanceOrDefault().hasCurrentUser()) {
            callback.onSuccess(AppContext.getInstanceOrDefault().getCurrentUser());
        } else {
            LoginManager.getInstance().loginWithCallback(this, "splash", callback);
        }
    }

    /**
     * If the app is the first launch in Momoyu channel, then run it IMMEDIATELY.
     *
     * @param runnable A runnable to run.
     */
    final static void runWhenCoreReady(final Runnable runnable, User currentUser) {
        if (PatchProxy.proxy(new Object[]{runnable, currentUser}, null, changeQuickRedirect, true, 9155).isSupported) {
            return;
        }
        // The first-launch flag is cleared before the runnable runs, so only one launch takes the
        // immediate path; every later call waits 1000 ms through ThreadUtils.
        if (AppContext.getInstanceOrDefault().isFirstLaunchInMomoyu()) {
            AppContext.getInstanceOrDefault().setFirstLaunchInMomoyu(false);
            runnable.run();
            return;
        }
        ThreadUtils.postDelayed(runnable, 1000L);
    }

    /**
     * The libraries are already set up in this process, so routing starts at once, without the
     * start-up chain or the flashscreen_show event.
     */
    public void onLibInited() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9142).isSupported) {
            return;
        }
        navigateAfterInit();
    }

    /**
     * Not guarded by the hotfix proxy. It sets the static flag that onCreate reads in later
     * instances.
     */
    public void allInited() {
        libInited = true;
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    /**
     * Indicates whether this activity need check if it is the task root.
     *
     * @return {@code false} to mark this activity as NOT required, otherwise return {@code true}.
     */
    public boolean needCheckTaskRoot() {
        // A subclass can override this to return false and keep a splash that is not the task
        // root.
        return true;
    }

    /**
     * Wraps super.onResume in start and end ActivityAgent traces; onStart below does the same.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9152).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.splash.SplashActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.union.interactstory.splash.SplashActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9144).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.splash.SplashActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.union.interactstory.splash.SplashActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9147).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.splash.SplashActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
