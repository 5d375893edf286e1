/*
 * Provides the shared activity base. onCreate reads an int type from the launch intent to choose a
 * full-screen or translucent-status-bar window, then inflates the subclass layout from getLayoutId
 * and lets ButterKnife fill the title-bar fields. Font scaling is suppressed by resetting the
 * resource configuration whenever its fontScale differs from 1. The resumed flag, set in onResume
 * and cleared in onPause, decides whether a plugin-install event shows the download-complete
 * dialog at once or parks its download id in UserManager until showPendingDownloadDialog runs on a
 * later resume. The login helpers send their results through onLoginSuccess and onLoginError to
 * the callback stored by oneKeyLogin.
 */
package com.ss.union.interactstory.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Optional;

import com.bytedance.common.utility.Logger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.union.interactstory.MainActivity;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.FictionDetailActivity;
import com.ss.union.interactstory.downloadmanager.DownLoadActivity;
import com.ss.union.interactstory.login.view.RecentLoginBottomDialog;
import com.ss.union.interactstory.model.Fiction;
import com.ss.union.interactstory.model.User;
import com.ss.union.interactstory.ui.dialog.AbsCustomDialogActivity;
import com.ss.union.interactstory.ui.dialog.DefaultDownloadCompleteTipsDialog;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import d.f.s.b.n.g.LoginInfo;
import d.t.a.i.AppLogger;
import com.ss.union.core.appinfo.ActivityTracker;
import com.ss.union.interactstory.UserManager;
import d.t.c.a.b0.PluginInstallEvent;
import d.t.c.a.b0.g0.FictionDownloadHelper;
import d.t.c.a.i0.LoginManager;
import d.t.c.a.i0.h.LoginCallback;
import d.t.c.a.i0.i.LoginTracker;
import com.ss.union.interactstory.utils.FictionNavigator;
import com.ss.union.interactstory.utils.StatusBarUtils;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Intent extra key read in onCreate; when the extra is absent activityType becomes -1, which
     * takes the translucent status bar branch.
     */
    public static final String TYPE_KEY = "type_key";
    public int activityType;

    public static final String TAG_MAIN = "main";

    /**
     * This class only clears the flag, in onDestroy; isViewValid reports it.
     */
    public boolean viewValid;

    /**
     * Title-bar views filled in by BaseActivity_ViewBinding when the layout contains them; any of
     * them may stay null, so helpers such as applyTitleBarPadding and setBaseLineViewGone check
     * before use.
     */
    public TextView rightBtnTv;
    public ImageView backIv;
    public TextView titleTv;
    public View baseLineView;
    public View titleBarRl;
    /**
     * Dialog built by the latest showRecentLoginDialog call; each call replaces it.
     */
    public RecentLoginBottomDialog recentLoginDialog;
    /**
     * Callback handed to oneKeyLogin, possibly null; onLoginSuccess and onLoginError forward to
     * it, so a later oneKeyLogin call replaces the earlier listener.
     */
    public LoginCallback loginCallback;

    public static final String TAG = "BaseActivity";
    /**
     * True between onResume and onPause; onPluginInstalled uses it to tell whether the app is in
     * front.
     */
    public boolean resumed;

    public interface SearchNavigator {
        void jumpToSearchActivity(int type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        activityType = intent.getIntExtra(TYPE_KEY, -1);
        // types 1 and 3 are shown full screen without a title
        if (1 == activityType
                || 3 == activityType) {
            // requestWindowFeature only takes effect before content is set, so this branch has to
            // run before initLayout calls setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            StatusBarUtils.setTranslucentStatusBar(this);
        }
        initLayout();
    }

    /**
     * A layout id of 0 or less skips setContentView and binding, leaving the subclass to set its
     * content another way; otherwise ButterKnife.bind fills the title-bar fields and the back-icon
     * click through BaseActivity_ViewBinding.
     */
    public void initLayout() {
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
    }

    /**
     * Subclasses override this with their layout resource; the default 0 means no layout is
     * inflated here.
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * Pushes the title bar below the status bar by its measured height, falling back to the
     * is_dimen_24_dp resource when the measurement is 0; any existing left, right and bottom
     * padding is replaced by 0.
     */
    public void applyTitleBarPadding() {
        if (titleBarRl == null) {
            return;
        }
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        if (statusBarHeight == 0) {
            statusBarHeight = getResources().getDimensionPixelSize(R.dimen.is_dimen_24_dp);
        }
        titleBarRl.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public Resources getResources() {
        // Keeps text at scale 1: if the system setting gives, say, fontScale 1.15, the
        // configuration is replaced by a default Configuration (fontScale 1) via
        // updateConfiguration, so sp-sized text renders as at 1.0. The returned Resources object
        // is changed in place, so later callers see the reset too.
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * activity是否已经DESTROY或者finish
     */
    public boolean isDestroy(Activity activity) {
        // isDestroyed exists only from API 17, so older devices rely on the null and isFinishing
        // checks alone.
        return activity == null || activity.isFinishing() ||
                (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed());
    }

    public boolean isViewValid() {
        return viewValid;
    }

    @Override
    public void onBackPressed() {
        // System back key: super.onBackPressed runs first, then the hooks with fromManual false;
        // onClickBack runs the hooks with true and finishes afterwards.
        super.onBackPressed();
        onLeaveScreen();
        onBackResult(false);
    }

    @Optional
    public void onClickBack() {
        onLeaveScreen();
        onBackResult(true);
        finish();
    }

    /**
     * Subclass hook called on both back paths, always before onBackResult.
     */
    public void onLeaveScreen() {

    }

    /**
     * fromManual is true for the title-bar back icon and false for the system back key.
     */
    public void onBackResult(boolean fromManual) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources applies the font-scale reset before super passes the new
        // configuration on.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewValid = false;
        // Drops every runnable and message still queued on the decor view's handler so delayed
        // view work does not run after destruction; the window or handler may be null here, hence
        // the checks.
        Window w = getWindow();
        if (w != null) {
            View view = w.getDecorView();
            Handler handler = view.getHandler();
            if (handler != null) {
                view.getHandler().removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home button finishes directly, without the onLeaveScreen and onBackResult
        // hooks the other back paths call.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        ActivityTracker.onActivityPaused(this);
        resumed = false;
    }

    /**
     * EventBus handler for plugin installs. Failed installs and downloads with no matching fiction
     * are dropped, and nothing is shown while another fiction is already on screen. If this
     * activity is not resumed, the download id is parked in UserManager so
     * showPendingDownloadDialog can show the dialog on a later resume.
     */
    @Subscribe
    public void onPluginInstalled(PluginInstallEvent event) {
        Log.e(TAG, "onPluginInstalled: 插件安装完成 ");
        if (!event.isSuccess()) {
            return;
        }
        DownloadInfo downloadInfo = event.getDownloadInfo();
        Fiction fiction = FictionDownloadHelper.findFiction(downloadInfo);
        if (fiction == null) {
            return;
        }
        if (FictionNavigator.isFictionShowing(this)) {
            AppLogger.log(TAG, "收到插件游戏安装完成的回调,但是此时已经有其他游戏展示 所以 " + fiction.getName() + " 不展示");
            return;
        }
        if (!resumed) {
            UserManager.getInstance().setPendingDownloadId(downloadInfo.e0());
            AppLogger.log(TAG, "收到插件游戏安装完成的回调,准备展示弹框,但是当前APP在后台 暂存游戏ID:" + downloadInfo.e0());
            return;
        }

        AbsCustomDialogActivity.Companion.show(this, DefaultDownloadCompleteTipsDialog.class, fiction);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityTracker.onActivityResumed(this);
        resumed = true;
        // Runs after resumed is set, so a dialog parked while in the background appears once the
        // user is back.
        showPendingDownloadDialog();
    }

    /**
     * Only MainActivity, DownLoadActivity and FictionDetailActivity consume the parked id, and an
     * id of 0 means nothing is waiting. The id is reset to 0 before the lookup, so an id whose
     * download or fiction can no longer be found is dropped rather than retried on every resume.
     */
    public final void showPendingDownloadDialog() {
        if (!isSpecialActivity()) {
            return;
        }
        long pendingDownloadId = UserManager.getInstance().getPendingDownloadId();
        if (pendingDownloadId == 0) {
            return;
        }
        UserManager.getInstance().setPendingDownloadId(0);
        DownloadInfo info = FictionDownloadHelper.findDownloadInfo(pendingDownloadId);
        if (info == null) {
            return;
        }
        Fiction fiction = FictionDownloadHelper.findFiction(info);
        if (fiction == null) {
            return;
        }
        AbsCustomDialogActivity.Companion.show(this, DefaultDownloadCompleteTipsDialog.class, fiction);
    }

    public final boolean isSpecialActivity() {
        // instanceof also accepts subclasses of these three activities.
        return this instanceof MainActivity || this instanceof DownLoadActivity 
                || this instanceof FictionDetailActivity;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        int sdkInt = Build.VERSION.SDK_INT;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds an explicit intent for clazz; a null bundle starts it with no extras.
     */
    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Same status-bar padding and 24dp fallback as applyTitleBarPadding, for any view.
     */
    public void applyTopPadding(View topView) {
        if (topView == null) {
            return;
        }
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        if (statusBarHeight == 0) {
            statusBarHeight = getResources().getDimensionPixelSize(R.dimen.is_dimen_24_dp);
        }
        topView.setPadding(0, statusBarHeight, 0, 0);
    }

    public void oneKeyLogin(String from) {
        oneKeyLogin(from, null);
    }

    /**
     * Stores the callback first so the eventual onLoginSuccess or onLoginError reaches it.
     * LoginManager then reports whether a recent-account login is possible: if so, the
     * recent-login dialog is shown with the returned name and info, otherwise account login opens
     * directly.
     */
    public void oneKeyLogin(String from, LoginCallback callback) {
        loginCallback = callback;
        LoginManager.getInstance().checkOneKeyLogin(
                (supported, recentName, loginInfo) -> {
                    Logger.d(TAG, "checkOneKeyLogin():sup:" + supported);
                    if (supported) {
                        showRecentLoginDialog(recentName, loginInfo, from);
                    } else {
                        loginWithAccount(from);
                    }
                }
        );
    }

    /**
     * Records that the dialog was shown, builds and shows it, then attaches the listener. A login
     * click signs in with the remembered account using the chosen method and reports through
     * onLoginSuccess and onLoginError. Switching type goes to phone login for type 1 and to
     * account login for any other type, and the other-login action always goes to account login.
     */
    public final void showRecentLoginDialog(final String recentAccount,
                                               LoginInfo info, final String source) {
        LoginTracker.trackRecentLoginShown(false, source);
        recentLoginDialog = new RecentLoginBottomDialog(this, source);
        recentLoginDialog.setLoginInfo(info);
        recentLoginDialog.show();
        recentLoginDialog.setListener(new RecentLoginBottomDialog.LoginActionListener() {
            @Override
            public void onLoginClick(int loginMethod) {
                Logger.d(TAG, "showBottomRecentLogin() onLogin");
                LoginManager.getInstance().loginWithRecentAccount(
                        recentAccount, loginMethod, new LoginCallback() {
                            @Override
                            public void onSuccess(User user) {
                                onLoginSuccess(user);
                                // Result tracking separates method 1 from every other method, and
                                // the same split applies to error tracking below.
                                LoginTracker.trackLoginResult(loginMethod
                                                == 1,
                                        true, user.isNewUser(), source);
                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                onLoginError(errorCode, error);
                                if (loginMethod == 1) {
                                    LoginTracker.trackLoginError(errorCode);
                                } else {
                                    LoginTracker.trackOtherLoginError(errorCode);
                                }
                            }
                        }
                );
            }

            @Override
            public void onSwitchLoginType(int loginType) {
                Logger.d(TAG, "showBottomRecentLogin() switchLogin");
                if (loginType == 1) {
                    loginWithPhone(source);
                } else {
                    loginWithAccount(source);
                }
            }

            @Override
            public void onOtherLoginClick() {
                Logger.d(TAG, "showBottomRecentLogin() onLoginOtherSms");
                loginWithAccount(source);
            }
        });
    }

    /**
     * Both outcomes go through onLoginSuccess and onLoginError, so the stored callback and any
     * subclass override see them.
     */
    public final void loginWithAccount(String from) {
        LoginManager.getInstance().loginWithAccount(this, new LoginCallback() {
            @Override
            public void onSuccess(User user) {
                onLoginSuccess(user);
            }

            @Override
            public void onError(int errorCode, String error) {
                onLoginError(errorCode, error);
            }
        }, from);
    }

    /**
     * Phone variant of loginWithAccount, with the same result routing.
     */
    public final void loginWithPhone(String from) {
        LoginManager.getInstance().loginWithPhone(this, new LoginCallback() {
            @Override
            public void onSuccess(User user) {
                onLoginSuccess(user);
            }

            @Override
            public void onError(int errorCode, String error) {
                onLoginError(errorCode, error);
            }
        }, from);
    }

    /**
     * A subclass may override this; with a null loginCallback, as after oneKeyLogin(from), it does
     * nothing.
     */
    public void onLoginError(int errorCode, String error) {
        if (loginCallback != null) {
            loginCallback.onError(errorCode, error);
        }
    }

    public void onLoginSuccess(User user) {
        if (loginCallback != null) {
            loginCallback.onSuccess(user);
        }
    }

    public void setBaseLineViewGone() {
        if (baseLineView != null) {
            baseLineView.setVisibility(View.GONE);
        }
    }

}
