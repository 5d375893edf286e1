/*
 * Base activity for phone-number login steps: onCreate creates a weak-reference handler and an
 * account service, sendSmsCode requests SMS codes through that service, and showVerifyDialog shows
 * a slider captcha. sendSmsCode hands the service's callbacks to the abstract onSendSmsCodeSuccess
 * or onSendSmsCodeFail. showVerifyDialog builds the captcha manager on first use and calls
 * onSliderVerified when the dialog reports a result. Subclasses supply these three hooks.
 * sendSmsCode needs onCreate to have run first, because it uses mAccountService. Every method
 * except handleMsg first offers the call to PatchProxy and returns early when the redirect handles
 * it.
 */
package com.ss.union.login.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.bdturing.c_2;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.account.a.a.b_2;
import com.bytedance.sdk.account.a.e;
import com.bytedance.sdk.account.c.d_2;
import com.ss.union.base.BaseActivity;
import com.ss.union.core.UnionEnvSettings;
import com.ss.union.core.AppContextHolder;
import com.ss.union.core.JsonUtils;
import com.ss.union.core.logging.LevelLogger;
import com.ss.union.login.tracking.LoginTracker;
import com.ss.union.net.NetConfig;

import org.json.JSONObject;

public abstract class BaseLoginActivity extends BaseActivity implements WeakHandler.IHandler {

    /**
     * Hotfix redirect checked at the top of each method; when PatchProxy reports the call as
     * supported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built once by initSecureCaptchaSdk and null until then; once it is non-null, later calls
     * reuse it instead of building it again.
     */
    private com.bytedance.bdturing.a_2 mCaptchaManager;

    /**
     * Created in onCreate with this activity as its IHandler, so messages arrive at handleMsg,
     * which does nothing with them.
     */
    protected WeakHandler mHandler;

    /**
     * Set in onCreate; sendSmsCode dereferences it without a null check, so it must not run before
     * onCreate.
     */
    protected e mAccountService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11646).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);

        mHandler = new WeakHandler(this);

        mAccountService = d_2.b(this);
    }

    public void initSecureCaptchaSdk() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11645).isSupported) {
            return;
        }

        // Repeated showVerifyDialog calls reach this guard and keep the existing manager.
        if (mCaptchaManager != null) {
            return;
        }
        // The config carries the app id as a string, app name, version name, two applog values,
        // the device locale language, channel and context; the region is REGION_BOE when
        // NetConfig.isBoeEnv() is true and REGION_CHINA otherwise.
        c_2 config = new c_2.a_2()
                .a("" + UnionEnvSettings.getInstance().getAppId())
                .b(UnionEnvSettings.getInstance().getAppName())
                .c(UnionEnvSettings.getInstance().getVersionName())
                .g(com.ss.android.common.applog.a_2.k())
                .f(com.ss.android.common.applog.a_2.g())
                .d(AppContextHolder.getApplication().getResources().getConfiguration().locale.getLanguage())
                .e(UnionEnvSettings.getInstance().getChannel())
                .a(NetConfig.isBoeEnv() ? c_2.b_2.REGION_BOE : c_2.b_2.REGION_CHINA)
                .a(UnionEnvSettings.getInstance().getContext())
                .c(1105);
        mCaptchaManager = com.bytedance.bdturing.a_2.a().a(config);
    }

    /**
     * Called from the slider result callback with the same phone and type that were passed to
     * showVerifyDialog.
     */
    abstract void onSliderVerified(String phone, int smsType);

    abstract void onSendSmsCodeSuccess(com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.e.a.f> response);

    abstract void onSendSmsCodeFail(com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.e.a.f> response, int errorCode);

    public void sendSmsCode(final String mobile, final int smsType) {
        if (PatchProxy.proxy(new Object[]{mobile, new Integer(smsType)}, this, changeQuickRedirect, false, 11649).isSupported) {
            return;
        }

        // A null or empty number returns before the service is called, so neither
        // onSendSmsCodeSuccess nor onSendSmsCodeFail fires.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        mAccountService.a(mobile, smsType, new com.bytedance.sdk.account.e.b.a.c_2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The generic entry casts the base response and routes it to d, so it also ends in
            // onSendSmsCodeSuccess.
            @Override
            public void e(b_2 baseResponse) {
                d((com.bytedance.sdk.account.a.a.d_2) baseResponse);
            }

            @Override
            public void d(com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.e.a.f> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11642).isSupported) {
                    return;
                }
                BaseLoginActivity.this.onSendSmsCodeSuccess(response);
            }

            // Failure path: the response and error code pass unchanged to onSendSmsCodeFail.
            @Override
            public void a(com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.e.a.f> response, int errorCode) {
                if (PatchProxy.proxy(new Object[]{response, new Integer(errorCode)}, this, changeQuickRedirect, false, 11640).isSupported) {
                    return;
                }
                BaseLoginActivity.this.onSendSmsCodeFail(response, errorCode);
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {

    }

    public void showVerifyDialog(final String phone, final int type) {

        if (PatchProxy.proxy(new Object[]{phone, new Integer(type)}, this, changeQuickRedirect, false, 11647).isSupported) {
            return;
        }

        // Creates the manager on first use; if it is still null afterwards, no dialog is shown and
        // no callback fires.
        initSecureCaptchaSdk();
        if (mCaptchaManager != null) {
            com.bytedance.bdturing.f.a.c_2 query = new com.bytedance.bdturing.f.a.c_2(1105);
            mCaptchaManager.a(this, query, new com.bytedance.bdturing.b_2() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Error callback: logs only when LevelLogger.isDebug() is true and records a
                // failed slider event when type is 24; onSliderVerified is not called on this
                // path.
                @Override
                public void a(int error, JSONObject extras) {
                    if (PatchProxy.proxy(new Object[]{new Integer(error), extras}, this, changeQuickRedirect, false, 11644).isSupported) {
                        return;
                    }
                    if (LevelLogger.isDebug()) {
                        LevelLogger.debug("showSliderVerification() dialogOnError error:" + error + ",extras:" + JsonUtils.toJson(extras));
                    }

                    if (type == 24) {
                        LoginTracker.trackLoginVerifyCodeSlider(false);
                    }
                }

                // Result callback: calls onSliderVerified for the original phone and type
                // regardless of suc's value, then records a successful slider event when type is
                // 24.
                @Override
                public void b(int suc, JSONObject extras) {
                    if (PatchProxy.proxy(new Object[]{new Integer(suc), extras}, this, changeQuickRedirect, false, 11643).isSupported) {
                        return;
                    }
                    if (LevelLogger.isDebug()) {
                        LevelLogger.debug("showSliderVerification() dialogOnResult suc:" + suc + ",mobile:" + suc + ",extras:" + JsonUtils.toJson(extras));
                    }

                    BaseLoginActivity.this.onSliderVerified(phone, type);
                    if (type == 24) {
                        LoginTracker.trackLoginVerifyCodeSlider(true);
                    }
                }
            });
        }
    }

    /**
     * Picks the message shown to the user: f if it is non-empty, else g if non-empty, else the
     * fixed fallback text; a null response also yields the fallback. For example, empty f and g
     * "Too many requests" returns "Too many requests".
     */
    public String getResponseMsg(com.bytedance.sdk.account.a.a.d_2 response) {

        // Unlike the void methods, a handled redirect also supplies the returned string.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11648);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        String msg = "服务异常，请稍后再试";
        if (response != null) {
            if (!TextUtils.isEmpty(response.f)) {
                msg = response.f;
            } else if (!TextUtils.isEmpty(response.g)) {
                msg = response.g;
            }
        }
        return msg;
    }

}
