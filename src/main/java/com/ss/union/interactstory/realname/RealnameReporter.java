/*
 * Sends analytics events for real-name verification, the teenager notice and play-limit popups.
 * Each report method fills a fresh Bundle and passes it with a fixed event name to
 * EventUtils.reportBundle. Every event carries account_state, taken from the current user's login
 * mode. The realname show and click events add real_state, the limit and notice events add source
 * and limit fields as they need, and the popup click events add button_name. The three
 * reportPopRealnameClick variants delegate to the four-argument method, and the class itself holds
 * no state beyond the shared static changeQuickRedirect.
 */
package com.ss.union.interactstory.realname;

import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.User;
import com.ss.union.model.core.CertificationModel;

public class RealnameReporter {
    /**
     * Carries the same fields as reportRealnameClick; only the event name differs.
     */
    public static void reportRealnameShow() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 925).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("account_state", getAccountState());
        bundle.putString("real_state", getRealState());
        com.ss.union.interactstory.utils.EventUtils.reportBundle("realname_show", bundle);
    }

    public static void reportRealnameClick() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 927).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("account_state", getAccountState());
        bundle.putString("real_state", getRealState());
        com.ss.union.interactstory.utils.EventUtils.reportBundle("realname_click", bundle);
    }

    /**
     * Popup show events carry account_state only, with no real_state.
     */
    public static void reportPopRealnameShow() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 916).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("account_state", getAccountState());
        com.ss.union.interactstory.utils.EventUtils.reportBundle("pop_realname_show", bundle);
    }

    public static void reportPopRealnameClickPrivacy(String buttonName, boolean isUserAgree) {
        if (PatchProxy.proxy(new Object[]{buttonName, new Byte(isUserAgree ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 928).isSupported) {
            return;
        }
        // Privacy clicks carry no result or error, so those keys are stored with null values.
        reportPopRealnameClick(buttonName, null, null, isUserAgree);
    }

    public static void reportPopRealnameClickResult(String buttonName, String result) {
        if (PatchProxy.proxy(new Object[]{buttonName, result}, null, changeQuickRedirect, true, 932).isSupported) {
            return;
        }
        // Result and error reports record privacy_state as agree in every case.
        reportPopRealnameClick(buttonName, result, null, true);
    }

    public static void reportPopRealnameClickError(String buttonName, String result, String error) {
        if (PatchProxy.proxy(new Object[]{buttonName, result, error}, null, changeQuickRedirect, true, 918).isSupported) {
            return;
        }
        reportPopRealnameClick(buttonName, result, error, true);
    }

    /**
     * Null result or error values are put into the bundle as nulls rather than left out.
     * privacy_state is agree for true and unagree for false.
     */
    public static void reportPopRealnameClick(String buttonName, String result, String error, boolean isUserAgree) {
        if (PatchProxy.proxy(new Object[]{buttonName, result, error, new Byte(isUserAgree ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 926).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("account_state", getAccountState());
        bundle.putString("button_name", buttonName);
        bundle.putString("result", result);
        bundle.putString("error", error);
        bundle.putString("privacy_state", isUserAgree ? PRIVACY_STATE_AGREE : PRIVACY_STATE_UNAGREE);

        com.ss.union.interactstory.utils.EventUtils.reportBundle("pop_realname_click", bundle);
    }

    public static void reportPopTeenagerShow() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 930).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("account_state", getAccountState());
        com.ss.union.interactstory.utils.EventUtils.reportBundle("pop_teenager_show", bundle);
    }

    public static void reportPopTeenagerClick() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 919).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("account_state", getAccountState());
        // button_name is fixed to confirm, as in reportPopLimitedClick.
        bundle.putString("button_name", "confirm");
        com.ss.union.interactstory.utils.EventUtils.reportBundle("pop_teenager_click", bundle);
    }

    /**
     * limit_mode and limit_type come from the certification model in lower case, e.g. ABC becomes
     * abc. Each is an empty string when the model or its field is null.
     */
    public static void reportPopLimitedShow(String source, CertificationModel loginRespModel) {
        if (PatchProxy.proxy(new Object[]{source, loginRespModel}, null, changeQuickRedirect, true, 921).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("account_state", getAccountState());
        bundle.putString("source", source);
        bundle.putString("limit_mode", getSuperviseMode(loginRespModel));
        bundle.putString("limit_type", getLimitType(loginRespModel));

        com.ss.union.interactstory.utils.EventUtils.reportBundle("pop_limited_show", bundle);
    }

    public static void reportPopLimitedClick(String source, CertificationModel loginRespModel) {
        if (PatchProxy.proxy(new Object[]{source, loginRespModel}, null, changeQuickRedirect, true, 924).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("account_state", getAccountState());
        bundle.putString("source", source);
        bundle.putString("limit_mode", getSuperviseMode(loginRespModel));
        bundle.putString("limit_type", getLimitType(loginRespModel));
        bundle.putString("button_name", "confirm");
        com.ss.union.interactstory.utils.EventUtils.reportBundle("pop_limited_click", bundle);
    }

    /**
     * A null model or a null limitType gives an empty string instead of throwing.
     */
    private static String getLimitType(CertificationModel loginRespModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{loginRespModel}, null, changeQuickRedirect, true, 931);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (loginRespModel != null && loginRespModel.limitType != null)
            return loginRespModel.limitType.toLowerCase();
        return "";
    }

    /**
     * Same null handling as getLimitType, applied to superviseMode.
     */
    private static String getSuperviseMode(CertificationModel loginRespModel) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{loginRespModel}, null, changeQuickRedirect, true, 920);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (loginRespModel != null && loginRespModel.superviseMode != null) {
            return loginRespModel.superviseMode.toLowerCase();
        }
        return "";
    }

    /**
     * Notice events carry limit_mode but no limit_type, alongside account_state and source.
     */
    public static void reportPopRealnameNoticeShow(String source, CertificationModel loginRespModel) {
        if (PatchProxy.proxy(new Object[]{source, loginRespModel}, null, changeQuickRedirect, true, 922).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("limit_mode", getSuperviseMode(loginRespModel));
        bundle.putString("account_state", getAccountState());
        bundle.putString("source", source);
        com.ss.union.interactstory.utils.EventUtils.reportBundle("pop_realname_notice_show", bundle);
    }

    public static void reportPopRealnameNoticeClick(String source, String button_name, CertificationModel loginRespModel) {
        if (PatchProxy.proxy(new Object[]{source, button_name, loginRespModel}, null, changeQuickRedirect, true, 917).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("limit_mode", getSuperviseMode(loginRespModel));
        bundle.putString("account_state", getAccountState());
        bundle.putString("button_name", button_name);
        bundle.putString("source", source);
        com.ss.union.interactstory.utils.EventUtils.reportBundle("pop_realname_notice_click", bundle);
    }

    /**
     * A missing user gives unknown. The three login modes compared below map to fixed labels. Any
     * other mode, including null, gives an empty string, because each equals is called on the
     * constant.
     */
    private static String getAccountState() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 923);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        User user = com.ss.union.core.AppContext.getInstanceOrDefault().getCurrentUser();
        if (user == null) {
            return "unknown";
        }
        if ("MOBILE".equals(user.getLoginMode())) {
            return "phonelogin";
        } else if ("DOUYIN".equals(user.getLoginMode())) {
            return "douyinlogin";
        } else if ("DEVICE".equals(user.getLoginMode())) {
            return "visitor";
        } else {
            return "";
        }
    }

    /**
     * Certification is checked before age. A null or uncertified user is unverified whatever
     * isAdult says, and a certified user is adult or teenager.
     */
    private static String getRealState() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 929);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        User user = com.ss.union.core.AppContext.getInstanceOrDefault().getCurrentUser();
        if (user == null || !user.isCertificated()) {
            return "unverified";
        } else {
            if (user.isAdult()) {
                return "adult";
            } else {
                return "teenager";
            }
        }
    }

    /**
     * The two values that reportPopRealnameClick writes for privacy_state.
     */
    private static final String PRIVACY_STATE_AGREE = "agree";
    private static final String PRIVACY_STATE_UNAGREE = "unagree";
    /**
     * Static, so one value is shared by every static report method; each PatchProxy.proxy call in
     * the class receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
