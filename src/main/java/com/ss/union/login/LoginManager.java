/*
 * Runs the app's account sign-in flows on top of an account SDK. These are visitor (device) login,
 * third-party OAuth login, binding a visitor to a third-party account, logout, and a dialog for
 * accounts whose deregistration is under review. Login flows turn the SDK account object into a
 * User with buildUser and pass it to loginByDevice, which fetches the server profile, stores the
 * current user in AppContext and then calls back. The singleton's constructor registers a shared
 * listener with the SDK, so account events reach onAccountEvent. Nearly every method first asks
 * PatchProxy whether a hotfix replaces it and returns early if so.
 */
package com.ss.union.login;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.account.platform.j;
import com.bytedance.sdk.account.platform.l;
import com.ss.union.core.AppContext;
import com.ss.union.core.AppContextHolder;
import com.ss.union.core.appinfo.ActivityTracker;
import com.ss.union.core.intent.MineRouter;
import com.ss.union.core.logging.LevelLogger;
import com.ss.union.model.User;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;
import com.ss.union.widget.dialog.MessageDialog;

import java.util.Collections;
import java.util.HashSet;

public class LoginManager {
    /**
     * Hotfix redirect passed to PatchProxy.proxy at the top of each patched method; when the proxy
     * result reports isSupported, the method body is skipped and any patched result is returned
     * instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = LoginManager.class.getSimpleName();
    public static int STATUS_LOGIN_REQUIRED = 1001;
    /**
     * Only this status makes showLogoutReviewDialog show anything; any other status turns that
     * call into a no-op.
     */
    public static int STATUS_LOGOUT_REVIEWING = 1075;
    public static int STATUS_ACCOUNT_FROZEN = 1035;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * manager to another thread.
     */
    private static volatile LoginManager instance = null;
    /**
     * SDK client created once per manager from the application context and shared by logout,
     * visitorLogin and the review dialog's request.
     */
    final com.bytedance.sdk.account.a.e accountApi = com.bytedance.sdk.account.c.d_2.b(AppContextHolder.getApplication());
    /**
     * Holds the listener that the constructor registers with the SDK registry.
     */
    private com.bytedance.sdk.account.a.b_2 logoutListener;

    /**
     * Result handed to LogoutCallback, filled from the SDK response's flag, account type, error
     * code and error message.
     */
    public static class LoginResult {
        public boolean newUser;
        public final int accountType;
        private String loginMode;
        public int errorCode;
        public String errorMessage;

        LoginResult(boolean newUser, int accountType) {
            this.newUser = newUser;
            this.accountType = accountType;
        }

        public void setLoginMode(String extra1) {
            this.loginMode = extra1;
        }
    }

    /**
     * Asks the SDK to log out with the reason string user_logout. When the SDK delivers its
     * response, the callback (if any) gets a LoginResult, and the mine page is then opened on the
     * current activity whatever the outcome.
     */
    public void logout(LogoutCallback callback, String page) {
        if (PatchProxy.proxy(new Object[]{callback, page}, this, changeQuickRedirect, false, 11606).isSupported) return;
        accountApi.a("user_logout", null, new com.bytedance.sdk.account.a.a.a_2<com.bytedance.sdk.account.a.a.c_2>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a(com.bytedance.sdk.account.a.a.c_2 response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11589).isSupported) return;
                if (callback != null) {
                    LoginResult loginResult = new LoginResult(response.b, response.i);
                    loginResult.setLoginMode(loginResult.loginMode);
                    loginResult.errorCode = response.d;
                    loginResult.errorMessage = response.f;
                    callback.onResult(loginResult);
                }
                // Any exception from opening the page is printed and swallowed, so the SDK
                // callback still returns normally.
                try {
                    MineRouter.openMinePage(ActivityTracker.getInstance().getCurrentActivity(), page);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public interface LogoutCallback {

        void onResult(LoginResult result);
    }

    /**
     * Lazily creates the singleton; the first call also registers the SDK account listener, so
     * events are only routed once this has run.
     */
    public static LoginManager getInstance() {
        PatchProxyResult ret = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11614);
        if (ret.isSupported) {
            return (LoginManager) ret.result;
        }
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }

        return instance;

    }

    /**
     * Registering LoginStateListener.INSTANCE here routes every SDK account event to
     * onAccountEvent for the lifetime of the singleton.
     */
    private LoginManager() {
        com.bytedance.sdk.account.a.d_2 registry = com.bytedance.sdk.account.c.d_2.a(AppContextHolder.getApplication());
        logoutListener = LoginStateListener.INSTANCE;
        registry.a(logoutListener);
    }

    /**
     * Called by LoginStateListener for each SDK account event. Types 1 and 2 clear the app's
     * current user and forward the event to the user-module manager's notifyLogout; other types
     * are ignored.
     */
    static final void onAccountEvent(com.bytedance.sdk.account.a.a_2 event) {
        if (PatchProxy.proxy(new Object[]{event}, null, changeQuickRedirect, true, 11613).isSupported)
            return;
        final int type = event.a;
        if (type == 1 || type == 2) {

            AppContext.getInstanceOrDefault().clearCurrentUser();
            com.ss.union.user.login.LoginManager.getInstance().notifyLogout(event);
        }
    }

    /**
     * Delegates to the user-module manager's cancelLogin; no SDK call is made here.
     */
    public void clearUser() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11609).isSupported) return;
        com.ss.union.user.login.LoginManager.getInstance().cancelLogin();
    }

    /**
     * Forwards the user to the user-module manager's notifyLogin without touching AppContext
     * directly.
     */
    public void updateUser(User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 11610).isSupported) return;
        com.ss.union.user.login.LoginManager.getInstance().notifyLogin(user);
    }

    /**
     * Starts an anonymous device login through the SDK. On success the SDK account in response.j
     * becomes a User with account type 3 and goes to loginByDevice, which does the server fetch
     * and the callback. On failure the callback gets the response's code and message.
     */
    public void visitorLogin(com.ss.union.user.login.LoginCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 11604).isSupported) return;
        LevelLogger.debug(TAG, "visitorLogin()");
        accountApi.a(new com.bytedance.sdk.account.a.b.d_2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void e(com.bytedance.sdk.account.a.a.b_2 response) {
                this.onVisitorLoginSuccess((com.bytedance.sdk.account.a.d.e) response);
            }

            public void onVisitorLoginSuccess(com.bytedance.sdk.account.a.d.e response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11591).isSupported)
                    return;
                LevelLogger.debug(TAG, "visitorLogin:" + response.d);
                // buildUser gives null when response.j is null; loginByDevice then reports the
                // -404 unknown-failure error.
                final User scUser = buildUser((com.ss.android.account.c_2) response.j, 3);
                loginByDevice(scUser, callback);
            }

            @Override
            public void a(com.bytedance.sdk.account.a.d.e response, int errorCode) {
                if (PatchProxy.proxy(new Object[]{response, errorCode}, this, changeQuickRedirect, false,
                        11590).isSupported)
                    return;
                LevelLogger.debug(TAG, "deviceLogin onError:" + errorCode);
                if (callback != null) {
                    // Reports response.d and response.f rather than the errorCode argument, which
                    // is only logged.
                    callback.onError(response.d, response.f);
                }
            }
        });
    }

    /**
     * Same as visitorLogin with the same callback.
     */
    public void deviceLoginWithCallback(com.ss.union.user.login.LoginCallback callback) {
        visitorLogin(callback);
    }

    /**
     * Copies SDK account fields onto a new User and returns null for null input. phoneCollected is
     * true only when mid.g is non-empty; for example, a null or empty g gives false.
     */
    public static User buildUser(com.ss.android.account.c_2 mid, final int accountType) {
        PatchProxyResult ret = PatchProxy.proxy(new Object[]{mid, accountType}, null, changeQuickRedirect, true,
                11608);
        if (ret.isSupported) {
            return (User) ret.result;
        }
        if (mid == null) {
            return null;
        }
        User user = new User();
        user.setId(mid.a);
        user.setNickname(mid.s);
        user.setAvatar(mid.r);
        user.setAccountType(accountType);
        user.setNewUser(mid.e);
        user.setPhoneCollected(!TextUtils.isEmpty(mid.g));

        return user;
    }

    /**
     * Runs a third-party OAuth login. It registers platform config with an empty array, builds a
     * user_info request carrying the caller's state, and launches authorization through the
     * platform API. On success the account becomes a User with type 1 and goes through
     * loginByDevice. On failure the callback's onError and onErrorWithDetail are both called with
     * the same code and message.
     */
    public void dyOauthLogin(Activity activity, String state, com.ss.union.user.login.LoginCallback callback, String page) {
        if (PatchProxy.proxy(new Object[]{activity, state, callback, page}, this, changeQuickRedirect, false, 11605).isSupported)
            return;
        LevelLogger.debug(TAG, "dyOauthLogin()");
        com.bytedance.sdk.account.platform.b.c_2.a(AppContextHolder.getApplication(),
                new com.bytedance.sdk.account.platform.douyin.b_2[] {});

        l loginListener = new l(AppContextHolder.getApplication(), "803", "aweme") {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a(com.bytedance.sdk.account.a.a.e response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11593).isSupported)
                    return;
                LevelLogger.debug(TAG, "dyLogin: ");
                User scUser = buildUser((com.ss.android.account.c_2) response.j, 1);
                loginByDevice(scUser, callback);
            }

            @Override
            public void b(com.bytedance.sdk.account.a.a.e response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11592).isSupported)
                    return;
                if (callback != null) {

                    // Defaults used when failure arrives with a null response: code -404, an empty
                    // message and no detail.
                    int code = -404;
                    String msg = "";
                    String detail = null;
                    if (response != null) {
                        code = response.d;
                        msg = response.f;
                        detail = response.o;
                    }
                    callback.onError(code, msg);
                    callback.onErrorWithDetail(code, msg, detail);
                }
            }
        };
        com.bytedance.sdk.account.platform.b.f request = new com.bytedance.sdk.account.platform.b.f();
        HashSet<String> set = new HashSet<>();
        set.add("user_info");
        request.a = set;
        request.d = "3031";
        // The caller's state string travels with the request unchanged.
        request.e = state;
        com.bytedance.sdk.account.platform.a.d_2 api =
                com.bytedance.sdk.account.platform.b.c_2.a(com.bytedance.sdk.account.platform.a.d_2.class);
        // When the platform API lookup returns null, nothing is launched and the callback is never
        // called.
        if (api != null) {
            // The installed app's SDK version picks the entry point: 2 or higher uses api.a, and
            // anything lower uses api.b. That includes 0, returned when the app or its meta-data
            // is absent.
            if (this.getDyAppOauthVersion() >= 2) {
                api.a(activity, request, loginListener);
            } else {
                api.b(activity, request, loginListener);
            }
        }
    }

    /**
     * Links the current visitor to a third-party account, using the same request as dyOauthLogin
     * but the bind listener j. A successful authorization with a non-zero account id goes to
     * AccountApi.bindAccount with the callback. The existing-binding notice ends in onCancel, and
     * failures go to onError with code, message and detail.
     */
    public void visitorBindBy(Activity activity, final String state,
                              final com.ss.union.user.callback.LoginCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, state, callback}, this, changeQuickRedirect, false,
                11603).isSupported) return;
        LevelLogger.debug(TAG, "visitorBindBy");
        com.bytedance.sdk.account.platform.b.c_2.a(AppContextHolder.getApplication(),
                new com.bytedance.sdk.account.platform.douyin.b_2[] {});
        com.bytedance.sdk.account.platform.b.f request = new com.bytedance.sdk.account.platform.b.f();
        request.a = Collections.singleton("user_info");
        request.d = "3031";
        request.e = state;
        final j loginListener = new j(AppContextHolder.getApplication(), "803", "aweme") {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void a(com.bytedance.sdk.account.a.a.e response, String prompt, String uniqueId, String authCode,
                          com.bytedance.sdk.account.platform.e.a_2 error) {
                if (PatchProxy.proxy(new Object[]{response, prompt, uniqueId, authCode, error}, this, changeQuickRedirect, false, 11595).isSupported) return;
                LevelLogger.debug(TAG, "onBindExist:" + response);
                // This five-argument notice is reported as a cancellation, whatever prompt, unique
                // id, auth code or error it carries.
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void a(com.bytedance.sdk.account.a.a.e response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11596).isSupported) return;
                LevelLogger.debug(TAG, "onBindExist:" + response);
                if (callback != null) {
                    // Same defaults as the login flow when the failure response is null: -404,
                    // empty message, no detail.
                    int errorCode = -404;
                    String errorMessage = "";
                    String detail = null;
                    if (response != null) {
                        errorCode = response.d;
                        errorMessage = response.f;
                        detail = response.o;
                    }
                    callback.onError(errorCode, errorMessage, detail);
                }
            }

            @Override
            public void b(com.bytedance.sdk.account.a.a.e response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11594).isSupported) return;
                LevelLogger.debug(TAG, "onBindSuccess:" + response);
                final User user = buildUser((com.ss.android.account.c_2) response.j, 1);
                LevelLogger.debug(TAG, "");
                // An id of 0 is handled like a missing account and reported as the unknown-failure
                // error instead of calling bindAccount.
                if (user != null && user.getId() != 0) {
                    com.ss.union.user.net.AccountApi.bindAccount(user, callback);
                } else {
                    if (callback != null) {
                        callback.onError(-404, AppContextHolder.getApplication().getResources().getString(R.string
                                .is_login_fail_unknown), null);
                    }
                }
            }
        };
        // Same version switch as dyOauthLogin: version 2 or higher uses a, lower uses b.
        if (this.getDyAppOauthVersion() >= 2) {
            com.bytedance.sdk.account.platform.b.c_2.a(com.bytedance.sdk.account.platform.a.d_2.class)
                    .a(activity, request, loginListener);
        } else {
            com.bytedance.sdk.account.platform.b.c_2.a(com.bytedance.sdk.account.platform.a.d_2.class)
                    .b(activity, request, loginListener);
        }
    }

    /**
     * Callbacks for showLogoutReviewDialog. onCancel is for the left button, and onConfirm fires
     * on the right button before the SDK request. onSuccess or onError then carries the SDK
     * result.
     */
    public interface LogoutDialogListener {

        void onSuccess(com.bytedance.sdk.account.a.d.a_2 result);

        void onConfirm();

        void onCancel();

        void onError(com.bytedance.sdk.account.a.d.a_2 result, int errorCode);
    }

    /**
     * Shows a confirmation dialog only when status equals STATUS_LOGOUT_REVIEWING and the activity
     * is neither finishing nor destroyed. The message offers to abandon the pending deregistration
     * and continue, or cancel and sign in with another account.
     */
    public void showLogoutReviewDialog(Activity activity, String page, int status, final LogoutDialogListener listener) {
        if (PatchProxy.proxy(new Object[]{activity, page, status, listener}, this, changeQuickRedirect, false,
                11611).isSupported) {
            return;
        }
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && status == STATUS_LOGOUT_REVIEWING) {
            MessageDialog dialog = MessageDialog.createWithLayout(activity, R.layout.is_dialog_shop);
            dialog.hideClose();
            dialog.setTitle("");
            dialog.setContentWithGravity("账号正在注销审核中，【放弃注销】会继续登录，【取消】则可通过其他账号进行登录", Gravity.START);
            dialog.setLeftButton("", new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11597).isSupported)
                        return;
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            dialog.setRightButton("", new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11600).isSupported)
                        return;
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    // Starts the SDK request with page as its argument; its result is passed on
                    // only through the listener below.
                    accountApi.a(page, new com.bytedance.sdk.account.a.b.a_2() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void e(com.bytedance.sdk.account.a.a.b_2 response) {
                            this.handleLogoutSuccess((com.bytedance.sdk.account.a.d.a_2) response);
                        }

                        public void handleLogoutSuccess(com.bytedance.sdk.account.a.d.a_2 result) {
                            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect,
                                    false, 11598).isSupported) return;
                            // Checked again because the activity may have finished while the
                            // request was in flight; in that case the listener gets no result.
                            if (!activity.isFinishing() && !activity.isDestroyed() && listener != null) {
                                listener.onSuccess(result);
                            }
                        }

                        @Override
                        public void a(com.bytedance.sdk.account.a.d.a_2 result, int statusCode) {
                            if (PatchProxy.proxy(new Object[]{result, statusCode}, this, changeQuickRedirect,
                                    false, 11599).isSupported) return;
                            if (!activity.isFinishing() && !activity.isDestroyed() && listener != null) {
                                listener.onError(result, statusCode);
                            }
                        }
                    });
                }
            });
            dialog.show();
        }
    }

    /**
     * Completes a login for a User built from an SDK account. It fetches the server profile on the
     * RxSchedulers schedulers and reports a User to the callback. A null user or an id of 0 gives
     * the -404 unknown-failure error with no request.
     */
    public void loginByDevice(final User user, final com.ss.union.user.login.LoginCallback callback) {
        if (PatchProxy.proxy(new Object[]{user, callback}, this, changeQuickRedirect, false, 11607).isSupported)
            return;
        LevelLogger.debug(TAG, "");
        if (user != null && user.getId() != 0) {
            com.ss.union.user.net.AccountApi.fetchUserInfo().compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(Object response) {
                    this.handleUserInfo((ISResponse) response);
                }

                public void handleUserInfo(ISResponse<User> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11601).isSupported)
                        return;
                    // The server profile supplies most fields, but account type, the new-user flag
                    // and the phone-collected flag come from the SDK-built user.
                    User sdkUserz = response.getData();
                    sdkUserz.setAccountType(user.getAccountType());
                    sdkUserz.setNewUser(user.isNewUser());
                    sdkUserz.setPhoneCollected(user.isPhoneCollected());
                    // Stores the user as current unless its login mode equals the compared
                    // constant and no phone was collected; the callback still receives the user in
                    // that case.
                    if (!("DOUYIN".equals(sdkUserz.getLoginMode()) && !sdkUserz.isPhoneCollected())) {
                        AppContext.getInstanceOrDefault().setCurrentUser(sdkUserz);
                    }
                    // Sent after every successful fetch, whether or not the user was stored.
                    AppContextHolder.getApplication().sendBroadcast(new Intent("com.ss.union.interactstory.action" +
                            ".AD_COUPON_CHANGE"));
                    LevelLogger.debug(TAG, "deviceLogin suc:" + response.getData().getNickname());
                    if (callback != null) {
                        callback.onSuccess(sdkUserz);
                    }
                }

                @Override
                public void onFail(NetException error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 11602).isSupported)
                        return;
                    LevelLogger.debug(TAG, "deviceLogin onFail:" + error.getCode() + ",msg:" +
                            error.getErrorMessage());
                    // Error code 4 is reported as a failure. Any other network failure falls back
                    // to the SDK-built user, applies the same storage rule and reports success.
                    if (4 == error.getCode()) {
                        if (callback != null) {
                            callback.onError(error.getCode(), error.getErrorMessage());
                        }
                    } else {
                        if (!("DOUYIN".equals(user.getLoginMode()) && !user.isPhoneCollected())) {
                            AppContext.getInstanceOrDefault().setCurrentUser(user);
                        }
                        if (callback != null) {
                            callback.onSuccess(user);
                        }
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onError(-404, AppContextHolder.getApplication().getResources().getString(R.string
                        .is_login_fail_unknown));
            }
        }
    }

    /**
     * Reads BD_PLATFORM_SDK_VERSION from the meta-data of an external app's authorization
     * activity. It returns 0 when that app isn't installed (the NameNotFoundException is printed)
     * or the activity has no meta-data. Bundle.getInt also yields 0 for a missing key.
     */
    public int getDyAppOauthVersion() {
        int version = 0;
        PatchProxyResult ret = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11612);
        if (ret.isSupported) {
            return (Integer) ret.result;
        }
        ComponentName componentName = new ComponentName("com.ss.android.ugc.aweme",
                "com.ss.android.ugc.aweme.openauthorize.AwemeAuthorizedActivity");
        try {
            ActivityInfo activityInfo = AppContextHolder.getApplication().getPackageManager().getActivityInfo
                    (componentName,
                            PackageManager.GET_META_DATA);
            Bundle metaData = activityInfo.metaData;
            if (metaData != null) {
                version = metaData.getInt("BD_PLATFORM_SDK_VERSION");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        LevelLogger.debug(TAG, "getDyAppOauthVersion:" + version);
        return version;
    }
}
