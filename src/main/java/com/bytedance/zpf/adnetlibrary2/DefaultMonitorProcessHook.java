/*
 * Turns finished network requests into monitoring reports. monitorApiError and monitorApiOk each
 * build a JSONObject of extra fields from the exception and the b_2 request object, call the
 * matching protected hook, then pass the same object to MonitorToutiao's error and SLA reports.
 * Both entry points are final, so subclasses extend behaviour only through onMonitorApiError and
 * onMonitorApiOk, which run before the reports and see the same JSONObject that is sent.
 * packageRequestParamters and tryAddCronetSwitchAndOther fill the shared timing and switch fields
 * for both paths.
 */
package com.bytedance.zpf.adnetlibrary2;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.l;
import com.bytedance.common.utility.n;
import com.bytedance.frameworks.baselib.network.a.a_2;
import com.bytedance.frameworks.baselib.network.http.e_2;
import com.bytedance.ttnet.c_2;
import com.bytedance.ttnet.e.b_2;
import com.bytedance.ttnet.e.d_2;
import com.bytedance.ttnet.i.f;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultMonitorProcessHook implements e_2.i<b_2> {
    private static final String TAG = "NetworkParamsMonitorPro";

    @Override
    public final void monitorApiError(long duration, long start, String url, String originUrl, b_2 networkObject, Throwable e){
        try {
            // The one-element array lets checkHttpRequestException hand back a reason string
            // alongside the status it returns. reason[0] is later sent as the requestTag and in
            // the report's host argument.
            String[] reason = new String[1];
            int status = MonitorNetUtils.checkHttpRequestException(e, reason);
            JSONObject extJson = new JSONObject();
            if (e != null && !TextUtils.isEmpty(e.getClass().getName())) {
                extJson.put("ex_name", e.getClass().getName());
                // The exception text and the init exception text are attached when status is 1 and
                // the ex_message_open log type is on, or whenever debug_ex_message_open is on.
                if ((status == 1 && MonitorToutiao.getLogTypeSwitch("ex_message_open")) || MonitorToutiao.getLogTypeSwitch("debug_ex_message_open")) {
                    String exceptionStackTrace = f.a(e);
                    if (!TextUtils.isEmpty(exceptionStackTrace)) {
                        extJson.put("ex_message", exceptionStackTrace);
                    }
                    String initExceptionStackTrace = c_2.a();
                    if (!n.a(initExceptionStackTrace)) {
                        extJson.put("cronet_init_ex_message", initExceptionStackTrace);
                    }
                }
            }
            BaseNetHelper.tryAddCronetErrCode(e, extJson);
            // When no reason came back, networkObject.a is used instead; the same field is also
            // written as timing_remoteIP by packageRequestParamters. The d_2 index fields are
            // added only when positive.
            if (n.a(reason[0]) && networkObject != null) {
                reason[0] = networkObject.a;
                if (networkObject.b != null) {
                    if (((d_2) networkObject.b).r > 0) {
                        extJson.put("index", ((d_2) networkObject.b).r);
                    }
                    if (((d_2) networkObject.b).q > 0) {
                        extJson.put("httpIndex", ((d_2) networkObject.b).q);
                    }
                }
            }
            packageRequestParamters(networkObject, extJson);
            int sdkInternalNetType = l.d(BaseNetConfig.getAppContext().getContext()).a();
            // Debug-only log for statuses outside 200 to 399: for example, 0 or 404 is logged, but
            // 304 is not.
            if ((status >= 400 || status < 200) && BaseNetConfig.DEBUG){
                Logger.d("AppConfig", "status = " + status + " tr = " + (e != null ? e.getMessage() : "e==null"));
            }
            onMonitorApiError(duration, start, url, reason[0],originUrl, status, sdkInternalNetType, extJson);
            // Requests whose A flag is set (the value written under "download") report each kind
            // only if its log type switch is on. They then return before the unconditional error
            // and SLA reports below.
            if (networkObject != null && networkObject.A) {
                if (MonitorToutiao.getLogTypeSwitch("downloadFileError")) {
                    MonitorToutiao.monitorApiError(duration, start, url, reason[0], originUrl, status, sdkInternalNetType, extJson);
                }
                if (MonitorToutiao.getLogTypeSwitch("downloadFileSuccess")) {
                    MonitorToutiao.monitorSLA(duration, start, url, reason[0], originUrl, status, sdkInternalNetType, extJson);
                }
                return;
            }
            MonitorToutiao.monitorApiError(duration, start, url, reason[0],originUrl, status, sdkInternalNetType, extJson);
            MonitorToutiao.monitorSLA(duration, start, url, reason[0],originUrl, status, sdkInternalNetType, extJson);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void monitorApiOk(long duration, long start, String url, String originUrl, b_2 networkObject){
        try {
            String[] reason = new String[1];
            JSONObject extJson = new JSONObject();
            // A null url throws here and lands in the silent catch below, so nothing is reported
            // for that request.
            if (url.contains("&config_retry=b")) {
                extJson.put("log_config_retry", 1);
            }
            if (n.a(reason[0]) && networkObject != null) {
                reason[0] = networkObject.a;
                if (networkObject.b != null) {
                    if (((d_2) networkObject.b).r > 0) {
                        extJson.put("index", ((d_2) networkObject.b).r);
                    }
                    if (((d_2) networkObject.b).q > 0) {
                        extJson.put("httpIndex", ((d_2) networkObject.b).q);
                    }
                }
            }

            packageRequestParamters(networkObject, extJson);
            int sdkInternalNetType = l.d(BaseNetConfig.getAppContext().getContext()).a();
            // The success path always reports status 200. Download requests send only the SLA
            // report, and only when downloadFileSuccess is on.
            onMonitorApiOk(duration, start, url, reason[0], originUrl, 200, sdkInternalNetType, extJson);
            if (networkObject != null && networkObject.A) {
                if (MonitorToutiao.getLogTypeSwitch("downloadFileSuccess")) {
                    MonitorToutiao.monitorSLA(duration, start, url, reason[0], originUrl, 200, sdkInternalNetType, extJson);
                    return;
                }
                return;
            }
            MonitorToutiao.monitorSLA(duration, start, url, reason[0], originUrl, 200, sdkInternalNetType, extJson);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Empty extension point called with the fully built extJson before the MonitorToutiao reports,
     * so anything an override puts into it is also sent.
     */
    protected void onMonitorApiError(long duration, long start, String url, String requestTag, String originUrl, int status, int sdkInternalNetType, JSONObject extJson){

    }

    protected void onMonitorApiOk(long duration, long start, String url, String requestTag, String originUrl, int status, int sdkInternalNetType, JSONObject extJson){

    }

    /**
     * Each field reads global state. A failure in any of them is caught here, leaving the keys
     * added before it, so callers continue regardless.
     */
    public static void tryAddCronetSwitchAndOther(JSONObject extJson) {
        if (extJson != null) {
            try {
                extJson.put("nt_band_width", com.bytedance.frameworks.baselib.network.a.c_2.b().c());
                extJson.put("cdn_nt_band_width", a_2.a().c());
                extJson.put("cronet_open", com.bytedance.ttnet.b.a_2.a(BaseNetConfig.getAppContext().getContext()).h());
                extJson.put("cronet_plugin_install", BaseNetDepend.inst().isCronetPluginInstalled());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public static void packageRequestParamters(b_2 networkObject, JSONObject extJson) {
        if (networkObject != null && extJson != null) {
            tryAddCronetSwitchAndOther(extJson);
            try {
                extJson.put("appLevelRequestStart", networkObject.c);
                extJson.put("beforeAllInterceptors", networkObject.d);
                extJson.put("requestStart", networkObject.e);
                extJson.put("responseBack", networkObject.f);
                extJson.put("completeReadResponse", networkObject.g);
                extJson.put("requestEnd", networkObject.h);
                extJson.put("recycleCount", networkObject.i);
                // The detailed timing fields and request_log are added only when v is 0. The
                // timestamps, recycleCount and download flag are added in every case.
                if (networkObject.v == 0) {
                    extJson.put("timing_dns", networkObject.j);
                    extJson.put("timing_connect", networkObject.k);
                    extJson.put("timing_ssl", networkObject.l);
                    extJson.put("timing_send", networkObject.m);
                    extJson.put("timing_waiting", networkObject.q);
                    extJson.put("timing_receive", networkObject.o);
                    extJson.put("timing_total", networkObject.r);
                    extJson.put("timing_isSocketReused", networkObject.p);
                    extJson.put("timing_totalSendBytes", networkObject.s);
                    extJson.put("timing_totalReceivedBytes", networkObject.t);
                    extJson.put("timing_remoteIP", networkObject.a);
                    extJson.put("request_log", networkObject.y);
                }
                if (networkObject.z != null) {
                    extJson.put("req_info", networkObject.z);
                }
                extJson.put("download", networkObject.A);
            } catch (JSONException e) {
                Logger.w("NetworkParamsMonitorPro", "[packageRequestParamters] json op error. ");
            }
        }
    }
}
