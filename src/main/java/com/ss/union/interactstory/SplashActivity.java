/*
 * Runs the launch screen, which waits for two events before routing: the user's privacy consent
 * and the end of a login or user-info request. After the READ_PHONE_STATE callback,
 * checkPrivateAllow shows the privacy dialog or counts existing consent, then starts a device
 * login or a user-info fetch. The consent step and the login step each end by calling
 * checkLoginPrivate, whose shared counter must reach two before handleChannelPackage runs. Without
 * a channel id, handleNotChannelPackage opens the interest setting page or the home page. With
 * one, handleChannelJump combines a fiction-detail request, a shelf add and an interest sync
 * before opening MainActivity.
 */
package com.ss.union.interactstory;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.monitor.trace.core.report.AppLogger;
import com.ss.sdk.device.info.DeviceIdHelper;
import com.ss.sdk.log.DebugLogger;
import com.ss.sdk.register.DeviceRegisterManager;
import com.ss.union.interactstory.base.BaseActivity;
import com.ss.union.interactstory.utils.ClickThrottle;
import com.ss.union.interactstory.util.EventReporter;
import com.ss.union.interactstory.utils.FictionNavigator;
import com.ss.union.interactstory.helper.UserFormatter;
import com.bumptech.glide.Glide;
import core.shared.app.main.data.type.AudienceType;
import d.t.c.a.i0.LoginManager;
import d.t.c.a.i0.h.LoginCallback;
import com.ss.union.interactstory.mine.activity.InterestSettingActivity;
import com.ss.union.interactstory.model.BaseResponseModel;
import com.ss.union.interactstory.model.Fiction;
import com.ss.union.interactstory.model.FictionDetail;
import com.ss.union.interactstory.model.User;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.net.ResponseObserver;
import com.ss.union.interactstory.utils.ISDialog;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.Observable;

/**
 * 启动页面
 */
public class SplashActivity extends BaseActivity {

    public static final String TAG = "SplashActivity";
    /**
     * Message code that handler turns into goToHomePage; code 1 means goToInterestSetting instead.
     */
    public static final int CONDITION_NEXT = 2;
    /**
     * Privacy dialog built in showPrivacyDialog; it stays null when consent was already given, and
     * onDestroy passes it on for dismissal in either case.
     */
    public ISDialog dialog;

    // 处理跳转消息，并用于设备号获取的超时检测
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Codes 1 and 2 are sent by handleNotChannelPackage when it runs off the main thread,
            // so the navigation and finish() happen on the main looper.
            switch (msg.what) {
                case 1:
                    goToInterestSetting();
                    break;
                case 2:
                    goToHomePage();
                    break;
                default:
                    // Any other code falls back to the default Handler behaviour.
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    /**
     * Defaults to false; while it is true and consent is stored, every onResume opens the home
     * page.
     */
    public boolean needsHomeOnResume;

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.ss.union.interactstory.SplashActivity", "onCreate", true);
        super.onCreate(bundle);
        // A splash that is not the root of its task finishes at once and starts none of the
        // consent or login work.
        if (!isTaskRoot()) {
            finish();
            ActivityAgent.onTrace("com.ss.union.interactstory.SplashActivity", "onCreate", false);
            return;
        }
        // The whole startup chain begins here; its callback leads to initData.
        requestPermissions();
        ActivityAgent.onTrace("com.ss.union.interactstory.SplashActivity", "onCreate", false);
    }

    @Override
    public int getLayoutId() {
        return -1;
    }

    // 是否已发起设备登录
    public boolean deviceRequested = false;

    /**
     * Created only when no device id exists yet; it cancels the timeout once an id arrives.
     */
    public DeviceRegisterManager.Listener deviceRegisterListener;

    /**
     * Incremented by every checkLoginPrivate call; routing starts from the second call onward.
     */
    public int loginCheckCount = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and receives the dialog even if it was never created.
        ClickThrottle.dismissDialog(SplashActivity.this, dialog);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.ss.union.interactstory.SplashActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.union.interactstory.SplashActivity", "onStart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.ss.union.interactstory.SplashActivity", "onResume", true);
        super.onResume();
        // Requires stored consent, so a user who has not yet confirmed the dialog is never sent
        // home from here.
        if (needsHomeOnResume && UserManager.getInstance().isPrivacyAllowed()) {
            Log.e(TAG, "onResume: ");
            goToHomePage();
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.SplashActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.ss.union.interactstory.SplashActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: ");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(TAG, "onStop: ");
    }

    /**
     * 检测登陆情况和用户是否允许第一次登陆请求
     */
    public final void checkLoginPrivate() {
        Logger.d(TAG, "checkLoginPrivate()," + loginCheckCount);
        // Example with consent already stored: checkPrivateAllow brings the count to 1 and the
        // login callback brings it to 2, so routing runs. Without consent, the login callback and
        // the dialog confirm raise the count in either order, and routing runs on the second call
        // because consent is true by then. A third call would route again because the test is >=
        // 2.
        loginCheckCount++;
        if (loginCheckCount >= 2 && UserManager.getInstance().isPrivacyAllowed()) {
            handleChannelPackage();
            reportAccountType();
        }
    }

    @SuppressLint("CheckResult")
    public final void requestPermissions() {
        // The lambda ignores the granted value, so initData runs whether or not the permission was
        // given.
        new d.u.a.b_2(this)
                .c(android.Manifest.permission.READ_PHONE_STATE)
                .compose(bindToLifecycle())
                .c((Boolean granted) -> { initData(); });
    }

    /**
     * 上报登录账户类型
     */
    public final void reportAccountType() {
        // Maps account type 3, 1 and 2 to event strings; any other type, or a null user, reports
        // "unknown" with money 0.
        User user = UserManager.getInstance().getCurrentUser();
        String accoutType = "unknown";
        if (user != null) {
            if (user.getAccountType() == 3) { /*游客登录*/
                accoutType = "visitor";
            } else if (user.getAccountType() == 1) { /*抖音*/
                accoutType = "douyinlogin";
            } else if (user.getAccountType() == 2) { /*手机号*/
                accoutType = "phonelogin";
            }
        }
        DebugLogger.i(TAG, "getAccountType:" + accoutType);
        EventReporter.reportLogin(accoutType, user != null ? user.getMoney() : 0);
    }

    /**
     * 初始化
     */
    public final void initData() {
        DebugLogger.i(TAG, "initData called");
        checkPrivateAllow();
    }

    /**
     * 判断用户能否获取登录授权，在获取授权之前，是否同意了隐私协议
     */
    public final void checkPrivateAllow() {
        // The consent check does not block login: the user lookup below runs in the same call
        // while the dialog is still open.
        if (!UserManager.getInstance().isPrivacyAllowed()) { // 未同意隐私协议，弹出隐私协议窗口
            showPrivacyDialog();
        } else { // 否则，检查登录的逻辑。
            checkLoginPrivate();
        }
        // A null user means no stored account, so a device account is requested; otherwise the
        // existing user is refreshed.
        User user = UserManager.getInstance().getCurrentUser();
        if (user == null) {
            DebugLogger.i(TAG, "checkPrivateAllow:user=null");
            deviceLoginCheck();
        } else {
            DebugLogger.i(TAG, "checkPrivateAllow(), user != null");
            fetchUserInfo(user);
        }
    }

    /**
     * Success and failure both count as the finished login step, so a failed refresh still lets
     * routing continue.
     */
    public final void fetchUserInfo(User user) {
        DebugLogger.d(TAG, "getNimbusUserInfo()");
        LoginManager.getInstance().fetchUserInfo(user, new LoginCallback() {
            @Override
            public void onSuccess(User user) {
                DebugLogger.d(TAG, "getNimbusUserInfo(), onSuccess");
                checkLoginPrivate();
            }

            @Override
            public void onFail(int code, String msg) {
                DebugLogger.d(TAG, "getNimbusUserInfo(), onFail:" + code + ",:" + msg);
                checkLoginPrivate();
            }
        });
    }

    /**
     * 登录操作
     */
    public final void deviceLoginCheck() {
        // An empty or null device id means registration has not produced one yet, so the code
        // waits for the listener or the timeout.
        if (isDeviceIdValidate()) { // 有设备号
            DebugLogger.i(TAG, "deviceLoginCheck 设备id有效");
            loginDevice();
        } else {             // 没有设备号
            DebugLogger.i(TAG, "deviceLoginCheck 设备id有效");
            // 设备 15秒没拿到id后，进行一次设备登录
            Runnable timeoutRunnable = () -> {
                DebugLogger.d(TAG, "DeviceRegisterManager get did time out 15 * 1000");
                postDeviceLogin();
            };

            // 获取到了设备号，移除超时回调
            this.deviceRegisterListener = new DeviceRegisterManager.Listener() {
                @Override
                public void onDeviceRegistrationInfoChanged(String did, String iid) {
                    DebugLogger.d(TAG, "deviceLoginCheck() onDeviceRegistrationInfoChanged=" + did);
                    // The timeout is removed before logging in so it cannot fire later;
                    // deviceRequested would block a second login even if it did.
                    handler.removeCallbacks(timeoutRunnable);
                    postDeviceLogin();
                }

                @Override
                public void onDidLoadLocally(boolean loaded) {
                    DebugLogger.d(TAG, "deviceLoginCheck() onDidLoadLocally=" + loaded);
                    // A false result keeps waiting for onDeviceRegistrationInfoChanged or the
                    // timeout.
                    if (loaded) {
                        handler.removeCallbacks(timeoutRunnable);
                        postDeviceLogin();
                    }
                }

                @Override
                public void onRemoteConfigUpdate(boolean successful, boolean fromCache) {
                    DebugLogger.d(TAG, "deviceLoginCheck() onRemoteConfigUpdate=" + successful);
                }
            };
            DebugLogger.d(TAG, "DeviceRegisterManager register listener");
            DeviceRegisterManager.register(deviceRegisterListener);
            // 15 * 1000 gives 15000 ms.
            handler.postDelayed(timeoutRunnable, 15 * 1000);
        }
    }

    public final void postDeviceLogin() {
        // The first caller wins; later calls from the listener or the timeout do nothing.
        if (!deviceRequested) {
            // Posting runs loginDevice on the main looper, whatever thread the listener callback
            // uses.
            handler.post(this::loginDevice);
            deviceRequested = true;
        }
    }

    public final boolean isDeviceIdValidate() {
        String did = DeviceIdHelper.getDeviceId();
        // 验证设备号
        DebugLogger.d(TAG, "isDeviceIdValidate() deviceId=" + did);
        // True only for a non-empty id.
        return !TextUtils.isEmpty(did);
    }

    // region 页面跳转逻辑
    public final void handleChannelPackage() {
        // 用户信息
        User user = UserManager.getInstance().getCurrentUser();
        // An empty channel id marks a non-channel package; a non-empty one names the fiction to
        // open.
        String channelId = FictionNavigator.getChannelId();
        // When this returns true, navigation has already been started and the channel steps are
        // skipped.
        if (handleNotChannelPackage(user, channelId)) {
            DebugLogger.i(TAG, "不是渠道包");
            return;
        }
        if (user != null) { /*用户已登录*/
            DebugLogger.i(TAG, "渠道包逻辑, 用户已登录");
            handleChannelJump(channelId);
        } else { /*用户未登录*/
            DebugLogger.i(TAG, "渠道包逻辑, 用户未登录");
            // A channel package needs an account before the shelf and interest calls, so a visitor
            // login runs first; its failure still continues to the jump.
            LoginManager.getInstance().loginVisitor(this, new LoginCallback() {
                @Override
                public void onSuccess(User user) { /*登录成功*/
                    DebugLogger.i(TAG, "用户登录成功");
                    handleChannelJump(channelId);
                }

                @Override
                public void onFail(int code, String msg) { /*登录失败*/
                    DebugLogger.i(TAG, "用户登录失败 code:" + code + ",msg:" + msg);
                    handleChannelJump(channelId);
                }
            }, "visitorfail");
        }
    }
    // endregion

    /* 上报弹窗点击 */
    public final void reportPrivacyClick() {
        // The event carries privacy_click=confirm under the name privacy_pop_click.
        Bundle bundle = new Bundle();
        bundle.putString("privacy_click", "confirm");
        EventReporter.sendEvent("privacy_pop_click", bundle);
    }

    /**
     * 显示隐私协议弹窗
     */
    public final void showPrivacyDialog() {
        EventReporter.reportEvent("privacy_pop_show"); // 显示协议弹窗
        // Confirming saves consent before calling checkLoginPrivate, so the count check there sees
        // consent as given.
        dialog = ClickThrottle.createPrivacyDialog(this);
        dialog.setConfirmButton(R.string.is_i_known, v -> {
            reportPrivacyClick();
            UserManager.getInstance().setPrivacyAllowed(true);
            checkLoginPrivate();
        });
        dialog.show();
    }

    /**
     * channelId must parse as a long; Long.parseLong throws NumberFormatException for any other
     * text.
     */
    public final void handleChannelJump(String channelId) {
        DebugLogger.d(TAG, "处理渠道包跳转，作品id:" + channelId);
        // 1. 请求书籍信息并加载封面图片 (注意，如果书籍信息请求成功失败都没影响)
        // 2. 添加到书架
        // 3. 设置喜好
        Observable.a(
                ISInterfaceProvider.getInterface().getFictionDetail(Long.parseLong(channelId)).a(data -> {
                    Fiction fiction = data.getData();
                    // The cover is loaded only when the fiction and its picture URL are present.
                    if (fiction != null && !TextUtils.isEmpty(fiction.getPic())) {
                        Glide.with(this).load(fiction.getPic()).a(DiskCacheStrategy.b).L();
                    }
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                addShelfObservable(Long.parseLong(channelId)),
                syncInterest(),
                SplashActivity::combineResults) // 直接忽略掉书架和偏好的结果
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<FictionDetail>() {
                    @Override
                    public void onSuccess(FictionDetail detail) {
                        FictionDetail.DataBean data = detail.getData();
                        // Null data is only logged; MainActivity is still opened with it and the
                        // channel id.
                        if (data == null) DebugLogger.d(TAG, "launchMainActivity empty detail");
                        MainActivity.launchMainActivity(SplashActivity.this, data, channelId);
                        finish();
                        DebugLogger.d(TAG, "launchMainActivity onSuccess");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        DebugLogger.d(TAG, "launchMainActivity onFail code =" + code + " msg=" + msg);
                        // On failure MainActivity still opens, with null detail. Both branches
                        // finish the splash.
                        MainActivity.launchMainActivity(SplashActivity.this, null, channelId);
                        finish();
                    }
                });
    }

    public final boolean hasText(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * 同步偏好
     */
    public final Observable<BaseResponseModel> syncInterest() {
        User user = UserManager.getInstance().getCurrentUser();
        // Example: with no configured preference, category becomes AudienceType.SUSPENSE.name(),
        // that is "SUSPENSE".
        String category = FictionNavigator.getDefaultPreference();
        DebugLogger.i(TAG, "setInterest 渠道包配置的偏好:" + category);
        if (TextUtils.isEmpty(category)) { /*没有配置偏好*/
            category = AudienceType.SUSPENSE.name();
            DebugLogger.i(TAG, "setInterest 渠道包配置的偏好为空，选择默认偏好:" + category); /*先选择默认值*/
        }

        // A server update is attempted only for a user with preference data whose category is
        // still unset.
        if (user != null && user.getPreference() != null) { /*用户不为null并且有偏好信息*/
            if (AudienceType.isUnset(user.getPreference().getCategory())) { /*用户的性向为新用户*/
                DebugLogger.i(TAG, "setInterest 用户登录并且未设置性向，向服务器同步性向:" + category);
                // A copy is needed because category may have been reassigned above, and a lambda
                // can capture only effectively final locals.
                String finalCategory = category;
                return ISInterfaceProvider.getInterface()
                        .setCategory(category)     /*调用更新性向接口*/
                        .c(e -> { /*拦截更新性向接口的异常*/
                            DebugLogger.i(TAG, "setInterest 向服务器同步性向失败:" + e.getLocalizedMessage());
                            return new BaseResponseModel(); /*当更新性向失败时，也让流程继续走不抛出异常*/
                        })
                        .a(data -> { /*当更新性向成功时更改本地数据*/
                            user.getPreference().setCategory(finalCategory);
                            UserManager.getInstance().saveUser(user);
                            DebugLogger.i(TAG, "setInterest 向服务器同步性向成功:" + finalCategory);
                        })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
            } else { /*用户已经设置过性向*/
                DebugLogger.i(TAG, "setInterest 用户已经设置过性向:" + user.getPreference().getCategory());
                // Emits one ready value so the combined stream does not wait on a network call.
                return Observable.just(new BaseResponseModel()); /*用户已经设置过直接结束*/
            }
        } else { /*用户或偏好为null*/
            AppLogger.report("setInterest 时用户未登录");
            DebugLogger.i(TAG, "setInterest 时用户未登录");
            // Also reported through AppLogger, because a missing user here means the earlier login
            // did not produce one.
            return Observable.just(new BaseResponseModel());
        }
    }

    /**
     * 书架数据同步
     */
    public final Observable<BaseResponseModel> addShelfObservable(long channelId) {
        // Visitors skip the shelf request and get an empty model at once.
        if (UserManager.getInstance().isVisitor()) { // 游客登录，不处理
            return Observable.just(new BaseResponseModel());
        }

        return ISInterfaceProvider.getInterface().addToBookShelf(channelId)
                .c(e -> {
                    Log.e(TAG, "addShelfObservable: channel package add to shelf error " + Log.getStackTraceString(e));
                    return new BaseResponseModel();
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * 是否跳转性向设置页面
     *
     * @param user 用户
     */
    public final boolean needsInterestSetting(User user) {
        // False for a null user or a null preference, so such users go to the home page instead.
        return user != null && user.getPreference() != null && AudienceType.isUnset(user.getCategory());
    }

    /**
     * 非渠道包时进入性向设置页或首页
     *
     * @param user      用户
     * @param channelId 渠道包id
     */
    public final boolean handleNotChannelPackage(User user, String channelId) {
        // Only a missing channel id is handled here; the caller handles a present one.
        if (!hasText(channelId)) {
            DebugLogger.i(TAG, "handleNotChannelPackage:");
            if (needsInterestSetting(user)) {   /*如果新用户需要跳转到喜好设置页面*/
                // On the main thread navigation happens directly; from other threads it goes
                // through handler codes 1 and 2.
                if (Looper.getMainLooper() == Looper.myLooper()) { /*同步跳转*/
                    goToInterestSetting();
                } else { /*异步跳转*/
                    handler.sendEmptyMessage(1);
                }
            } else { /*老用户直接进入主页*/
                if (Looper.getMainLooper() == Looper.myLooper()) { /*同步跳转*/
                    goToHomePage();
                } else { /*异步跳转*/
                    handler.sendEmptyMessage(CONDITION_NEXT);
                }
            }
            // true tells handleChannelPackage to stop, because a page has already been chosen.
            return true;
        }
        return false;
    }

    public final void goToInterestSetting() {
        DebugLogger.i(TAG, "跳转到性向设置页面");
        Intent intent = new Intent(SplashActivity.this, InterestSettingActivity.class);
        // Marks the launch with source 2 for InterestSettingActivity.
        intent.putExtra("source", 2);
        startActivity(intent);
        // Finishing removes the splash, so back navigation does not return to it.
        finish();
    }

    public final void goToHomePage() {
        DebugLogger.i(TAG, "跳转到首页");
        // Opens MainActivity without extras, unlike the channel path, which goes through
        // MainActivity.launchMainActivity.
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    /**
     * 请求设备账号
     */
    public final void loginDevice() {
        DebugLogger.d(TAG, "进行设备登录");
        // Both outcomes count as the finished login step in checkLoginPrivate.
        LoginManager.getInstance().registerDevice(new LoginCallback() {
            @Override
            public void onSuccess(User user) {
                Logger.d(TAG, "设备登录成功，用户性向:"
                        + UserFormatter.format(user));
                // 处理网络返回结果
                checkLoginPrivate();
            }

            @Override
            public void onFail(int code, String msg) {
                Logger.d(TAG, "设备登录失败,code=" + code + ",msg=" + msg);
                checkLoginPrivate();
            }
        });
    }

    public static FictionDetail combineResults(FictionDetail detail, BaseResponseModel book, BaseResponseModel sync) throws Exception {
        // Combiner for handleChannelJump: it returns the fiction detail unchanged so the observer
        // receives a FictionDetail, and the shelf and sync results are dropped.
        return detail;
    }
}
