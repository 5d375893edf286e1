/*
 * Static helpers that turn login and registration steps into analytics events: each one builds a
 * Bundle of string parameters and passes it with a fixed event name to
 * PageEventReporter.reportEvent. Booleans become fixed string pairs such as yes/no, 1/0,
 * lastlogin/firstlogin or agree/unagree, and error codes are sent as decimal strings. Every method
 * first offers the call to PatchProxy and returns without reporting when the redirect handles it.
 * The class keeps no state, so calls can come in any order.
 */
package com.ss.union.login.tracking;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.AppContext;
import com.ss.union.core.event.PageEventReporter;
import com.ss.union.model.User;

public class LoginTracker {

    /**
     * Hotfix redirect checked first by every method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void trackRegisterVerifyCodeGet() {

        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11875).isSupported) {
            return;
        }

        // Sent with an empty bundle: the event name alone carries the information.
        Bundle bundle = new Bundle();
        PageEventReporter.reportEvent("register_verificode_get", bundle);
    }

    /**
     * For example, errorCode 1001 with haveAccount true yields error_code "1001" and exist "1".
     */
    public static void trackRegisterVerifyCodeFail(int errorCode, boolean haveAccount) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), new Byte(haveAccount ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11859).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("error_code", String.valueOf(errorCode));
        bundle.putString("exist", haveAccount ? "1" : "0");
        PageEventReporter.reportEvent("register_verificode_fail", bundle);
    }

    //注册重新获取验证码
    public static void trackRegisterVerifyCodeAgain() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11865).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        PageEventReporter.reportEvent("register_verificode_again", bundle);
    }

    /**
     * method is stored as register_source without checks, so null is put into the bundle as is.
     */
    public static void trackRegisterPhone(String method) {
        if (PatchProxy.proxy(new Object[]{method}, null, changeQuickRedirect, true, 11860).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("register_source", method);
        PageEventReporter.reportEvent("register_phone", bundle);
    }

    //注册手机号失败
    public static void trackRegisterPhoneFail(int errorCode) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, null, changeQuickRedirect, true, 11866).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("error_code", String.valueOf(errorCode));
        PageEventReporter.reportEvent("register_phone_fail", bundle);
    }

    //注册抖音失败
    public static void trackRegisterDouyinFail(int errorCode, boolean haveAccount) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), new Byte(haveAccount ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11880).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("error_code", String.valueOf(errorCode));
        bundle.putString("exist", haveAccount ? "1" : "0");
        PageEventReporter.reportEvent("register_douyin_fail", bundle);
    }

    //注册成功
    public static void trackRegisterSuccess(boolean isDouyin, String method) {
        if (PatchProxy.proxy(new Object[]{new Byte(isDouyin ? (byte) 1 : (byte) 0), method}, null, changeQuickRedirect, true, 11867).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        // isDouyin picks one of two type values, the other being phone.
        bundle.putString("type", isDouyin ? "douyin" : "phone");
        bundle.putString("register_source", method);
        PageEventReporter.reportEvent("register_success", bundle);
    }

    /**
     * account_state is set only for a missing user (unknown) or account type 3 (visitor); for any
     * other signed-in user the key is absent.
     */
    public static void trackLoginShow(boolean showAccount, String type, String method) {
        if (PatchProxy.proxy(new Object[]{new Byte(showAccount ? (byte) 1 : (byte) 0), type, method}, null, changeQuickRedirect, true, 11881).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        // The user is read at reporting time, so the state reflects whoever is signed in when the
        // event fires.
        User user = AppContext.getInstanceOrDefault().getCurrentUser();
        if (user == null) {
            bundle.putString("account_state", "unknown");
        } else if (user.getAccountType() == 3) {
            bundle.putString("account_state", "visitor");
        }
        bundle.putString("show_account", showAccount ? "yes" : "no");
        // type is added only when non-empty, while login_source is always added, even when method
        // is null.
        if (!TextUtils.isEmpty(type)) {
            bundle.putString("type", type);
        }
        bundle.putString("login_source", method);
        PageEventReporter.reportEvent("login_show", bundle);
    }

    //登录获取验证码
    public static void trackLoginVerifyCodeGet() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11870).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        PageEventReporter.reportEvent("login_verificode_get", bundle);
    }

    //登录验证码获取失败
    public static void trackLoginVerifyCodeFail(String result, int errorCode) {
        if (PatchProxy.proxy(new Object[]{result, new Integer(errorCode)}, null, changeQuickRedirect, true, 11876).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        // result is passed through as given, unlike the slider event, which derives it from a
        // boolean.
        bundle.putString("result", result);
        bundle.putString("error_code", String.valueOf(errorCode));
        PageEventReporter.reportEvent("login_verificode_fail", bundle);
    }

    //登录重新获取验证码
    public static void trackLoginVerifyCodeAgain() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11874).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        PageEventReporter.reportEvent("login_verificode_again", bundle);
    }

    //验证码滑块
    public static void trackLoginVerifyCodeSlider(boolean success) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11871).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        // BaseLoginActivity sends true from its slider result callback and false from its error
        // callback, both only for type 24.
        bundle.putString("result", success ? "success" : "fail");
        PageEventReporter.reportEvent("login_verificode_slider", bundle);
    }

    public static void trackLoginPhone(boolean isLastLogin, String method) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLastLogin ? (byte) 1 : (byte) 0), method}, null, changeQuickRedirect, true, 11869).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        // isLastLogin maps to source lastlogin or firstlogin; the other login events use the same
        // mapping.
        bundle.putString("source", isLastLogin ? "lastlogin" : "firstlogin");
        bundle.putString("login_source", method);
        PageEventReporter.reportEvent("login_phone", bundle);
    }

    //手机号按钮点击
    public static void trackLoginPhoneClick(boolean isLastLogin, String method, boolean agree) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLastLogin ? (byte) 1 : (byte) 0), method, new Byte(agree ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11861).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("source", isLastLogin ? "lastlogin" : "firstlogin");
        bundle.putString("login_source", method);
        // agree is added as privacy_state next to the source and login_source values.
        bundle.putString("privacy_state", agree ? "agree" : "unagree");
        PageEventReporter.reportEvent("login_phone_click", bundle);
    }

    public static void trackLoginDouyin(boolean isLastLogin, String method) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLastLogin ? (byte) 1 : (byte) 0), method}, null, changeQuickRedirect, true, 11873).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("source", isLastLogin ? "lastlogin" : "firstlogin");
        bundle.putString("login_source", method);
        PageEventReporter.reportEvent("login_douyin", bundle);
    }

    //抖音按钮点击
    public static void trackLoginDouyinClick(boolean isLastLogin, String method, boolean agree) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLastLogin ? (byte) 1 : (byte) 0), method, new Byte(agree ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11863).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("source", isLastLogin ? "lastlogin" : "firstlogin");
        bundle.putString("login_source", method);
        bundle.putString("privacy_state", agree ? "agree" : "unagree");
        PageEventReporter.reportEvent("login_douyin_click", bundle);
    }

    //手机登录失败
    public static void trackLoginPhoneFail(int errorCode) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, null, changeQuickRedirect, true, 11878).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("error_code", String.valueOf(errorCode));
        PageEventReporter.reportEvent("login_phone_fail", bundle);
    }

    //抖音登录失败
    public static void trackLoginDouyinFail(int errorCode) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, null, changeQuickRedirect, true, 11879).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        // Error codes are sent as decimal strings, so a negative code such as -1 becomes "-1".
        bundle.putString("error_code", String.valueOf(errorCode));
        PageEventReporter.reportEvent("login_douyin_fail", bundle);
    }

    //登录成功
    public static void trackLoginSuccess(boolean isDouyin, boolean isLastLogin, boolean isNewUser, String method, String loginType) {
        if (PatchProxy.proxy(new Object[]{new Byte(isDouyin ? (byte) 1 : (byte) 0), new Byte(isLastLogin ? (byte) 1 : (byte) 0), new Byte(isNewUser ? (byte) 1 : (byte) 0), method, loginType}, null, changeQuickRedirect, true, 11864).isSupported) {
            return;
        }

        // For example, (false, true, false, "menu", null) gives type phone, source lastlogin,
        // user_type old and login_source menu, with no login_type key because loginType is empty.
        Bundle bundle = new Bundle();
        bundle.putString("type", isDouyin ? "douyin" : "phone");
        bundle.putString("source", isLastLogin ? "lastlogin" : "firstlogin");
        bundle.putString("user_type", isNewUser ? "new" : "old");
        bundle.putString("login_source", method);
        if (!TextUtils.isEmpty(loginType)) {
            bundle.putString("login_type", loginType);
        }
        PageEventReporter.reportEvent("login_success", bundle);
    }
}
