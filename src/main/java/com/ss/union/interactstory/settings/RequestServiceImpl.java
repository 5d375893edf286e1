/*
 * Implements the settings library's request hook with a blocking HTTP call. The reply is parsed,
 * reported as an event, passed with the application to com.bytedance.push, and packed into the
 * library's response object. Context info flows in a loop: getCtxInfo is sent with each request,
 * and a non-empty ctx_infos in the reply is stored with setCtxInfo for the next request. Every
 * failure path returns the empty response created at the start.
 */
package com.ss.union.interactstory.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.android.monitor.webview.i;
import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.c.ag;
import com.bytedance.retrofit2.c.h;
import com.bytedance.retrofit2.c.z;
import com.bytedance.retrofit2.v;
import com.ss.union.core.AppContext;
import com.ss.union.core.AppContextHolder;
import com.ss.union.interactstory.utils.EventUtils;

import org.json.JSONObject;

public class RequestServiceImpl implements com.bytedance.news.common.settings.api.a {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Service proxy built once in the constructor against the settings base URL; every request
     * reuses it.
     */
    private final Settings settingsApi;

    public RequestServiceImpl() {
        settingsApi = com.bytedance.ttnet.i.e.a("https://api.example/service/settings/v3/", null, null, null, null).a(Settings.class);
    }

    @Override
    public com.bytedance.news.common.settings.api.b a() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9027);
        if (proxyResult.isSupported) {
            return (com.bytedance.news.common.settings.api.b) proxyResult.result;
        }
        com.bytedance.news.common.settings.api.b result = new com.bytedance.news.common.settings.api.b();

        try {
            // execute blocks until the reply arrives, so this method has to run off Android's main
            // thread, where synchronous network calls are refused.
            com.bytedance.retrofit2.b_2<String> call = settingsApi.getSettings("https://api.example/service/settings/v3/", AppContext.getInstanceOrDefault().getCtxInfo());
            v<String> httpResponse = call.execute();
            if (httpResponse == null) {
                return result;
            }

            String body = httpResponse.e();
            if (TextUtils.isEmpty(body)) {
                return result;
            }
            JSONObject json = new JSONObject(body);
            // A reply that fails this check on the whole JSON returns the empty response, in the
            // same way as a null response or an empty body above.
            if (!com.bytedance.sdk.account.k.a.a(json)) {
                return result;
            }
            JSONObject data = json.optJSONObject("data");
            // If data is absent, the call on it throws and the outer catch returns the empty
            // response.
            final com.bytedance.news.common.settings.api.d settings = new com.bytedance.news.common.settings.api.d(data.optJSONObject("settings"), null);

            Logger.d("TAG", "update push Settings");
            Bundle bundle = new Bundle();
            bundle.putString("settings", settings.a().toString());
            // The full settings JSON is reported under request_setting before the push call, so
            // the event is still sent if that call throws.
            EventUtils.reportBundle("request_setting", bundle);
            com.bytedance.push.b.a().a(AppContextHolder.getApplication(), settings.a());

            com.bytedance.news.common.settings.api.b response = new com.bytedance.news.common.settings.api.b();
            response.b = settings;
            response.c = data.optJSONObject("vid_info");
            response.d = data.optString("ctx_infos");
            // Only a non-empty ctx_infos replaces the stored context, so a reply without one keeps
            // the previous value for the next request.
            if (!TextUtils.isEmpty(response.d)) {
                AppContext.getInstanceOrDefault().setCtxInfo(response.d);
            }
            response.a = true;
            // Errors in the webview monitor step are only logged here, so they cannot discard the
            // response already built.
            try {
                Logger.d("TAG", "request: success--" + body);

                // If the config object exists but has no enable_monitor key, optBoolean yields
                // false.
                JSONObject monitorConfig = data.optJSONObject("settings").optJSONObject("webview_monitor_config");
                if (monitorConfig != null) {
                    i.a().a(monitorConfig.optBoolean("enable_monitor"));
                }
            } catch (Exception e) {
                Logger.d("TAG", "request: " + Log.getStackTraceString(e));
            }
            return response;
        } catch (Exception e) {
            Logger.d("TAG", "request: " + Log.getStackTraceString(e));
        }

        return result;
    }

    /**
     * Service interface for the request. The second parameter carries the stored context info
     * under the name ctx_infos.
     */
    interface Settings {
        @h
        com.bytedance.retrofit2.b_2<String> getSettings(@ag String maxSettingsStringName, @z(a = "ctx_infos") String ctxInfo);
    }
}
