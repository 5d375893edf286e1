/*
 * Listener handed to the network layer. It appends common parameters to URLs and builds
 * common-parameter maps through InteractRequests. It also routes ok and error callbacks to the
 * overridable onApiOk and onApiError hooks, which are empty here. Methods that call
 * PatchProxy.proxy return its result early when isSupported is set.
 */
package com.ss.union.net.interactstory;

import com.bytedance.frameworks.baselib.network.http.e_2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

public class AlertApiListener implements e_2.b_2 {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Public, mutable and static. InteractRequests.appendCommonParams matches URLs against these
     * substrings, so changing them changes which URLs get level L0.
     */
    public static String[] alertPaths = {
            "/service/2/app_alert",
            "/service/2/app_alert_check",
            "/service/2/app_alert_rules"
    };

    @Override
    public void onTryInit() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12410).isSupported) {
            return;
        }
        com.ss.android.common.applog.x.a();
    }

    @Override
    public String addRequestVertifyParams(String url, boolean useCache, Object... params) {
        // Returns the URL unchanged and ignores params.
        return url;
    }

    @Override
    public String addCommonParams(String url, boolean useCache) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, new Byte(useCache ? (byte) 1 : (byte) 0)}, this,
                quickRedirect, false, 12409);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Delegates, so that after full agreement URLs containing an alert path get L0 and all
        // other URLs get L1.
        return InteractRequests.appendCommonParams(url, useCache);
    }

    @Override
    public void handleApiOk(String url, long duration, com.bytedance.frameworks.baselib.network.http.a_2 apiOkUrlExecutor) {
        // The executor is cast to com.bytedance.ttnet.e.b_2, so any other implementation throws
        // ClassCastException here.
        onApiOk(url, duration, (com.bytedance.ttnet.e.b_2) apiOkUrlExecutor);
    }

    public void onApiOk(String url, long duration, com.bytedance.ttnet.e.b_2 apiOkUrlExecutor) {

    }

    @Override
    public void handleApiError(String url, Throwable throwable, long duration, com.bytedance.frameworks.baselib.network.http.a_2 apiErrExecutor) {
        onApiError(url, throwable, duration, (com.bytedance.ttnet.e.b_2) apiErrExecutor);
    }

    public void onApiError(String url, Throwable throwable, long duration, com.bytedance.ttnet.e.b_2 apiErrExecutor) {

    }

    @Override
    public Map<String, String> getCommonParamsByLevel(int levelCode) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(levelCode)}, this, quickRedirect, false, 12407);
        if (result.isSupported) {
            return (Map<String, String>) result.result;
        }
        // Builds a new map on each call, filled with isRiskyUrl set to true. A levelCode of 0
        // yields L0 and any other value yields L1.
        HashMap<String, String> params = new HashMap<>();
        InteractRequests.addCommonParamsByLevel(params, true, levelCode);
        return params;
    }

}
