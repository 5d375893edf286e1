/*
 * Monitor hook that keeps DefaultMonitorProcessHook's handling of API successes and failures. It
 * also logs a JSON summary of each under the tag ISMonitorProcessHook, at info level for successes
 * and error level for failures. Both callbacks return early when PatchProxy.proxy reports
 * isSupported, which skips both the super call and the log.
 */
package com.ss.union.net.interactstory;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.zpf.adnetlibrary2.DefaultMonitorProcessHook;
import com.ss.android.agilelogger.ALog;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiMonitorHook extends DefaultMonitorProcessHook {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void onMonitorApiOk(long sendTime, long receiveTime, String msg, String serverIP, String tycPath, int api, int netType, JSONObject ext) {
        if (PatchProxy.proxy(new Object[]{new Long(sendTime), new Long(receiveTime), msg, serverIP, tycPath, new Integer(api), new Integer(netType), ext}, this, quickRedirect, false, 12424).isSupported) {
            return;
        }
        // super runs first, so the default monitoring still happens even if building the summary
        // fails.
        super.onMonitorApiOk(sendTime, receiveTime, msg, serverIP, tycPath, api, netType, ext);
        // Only netType, msg, sendTime, tycPath and ext are copied into the summary; receiveTime,
        // serverIP and api are not logged.
        JSONObject data = new JSONObject();
        try {
            data.put("net_type", netType);
            data.put("send_url", msg);
            data.put("send_duration", sendTime);
            data.put("traceCode", tycPath);
            // org.json removes the key when ext is null instead of storing a null value.
            data.put("extJson", ext);
            ALog.i("ISMonitorProcessHook", "API 请求成功:" + data.toString());
        } catch (JSONException e) {
            ALog.e("ISMonitorProcessHook", "onMonitorApiOk,上报监控失败：" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onMonitorApiError(long sendTime, long receiveTime, String msg, String serverIP, String tycPath, int api,
                                  int netType, JSONObject ext
    ) {
        if (PatchProxy.proxy(new Object[]{new Long(sendTime), new Long(receiveTime), msg, serverIP, tycPath, new Integer(api), new Integer(netType), ext}, this, quickRedirect, false, 12423).isSupported) {
            return;
        }
        super.onMonitorApiError(sendTime, receiveTime, msg, serverIP, tycPath, api, netType, ext);
        JSONObject data = new JSONObject();
        try {
            data.put("net_type", netType);
            data.put("send_url", msg);
            data.put("send_duration", sendTime);
            data.put("traceCode", tycPath);
            // The three cronet fields are lifted to the top level only when present, so a missing
            // key adds nothing rather than making getString fail.
            if (ext.has("cronet_init_ex_message")) {
                data.put("cronet_init_ex_message", ext.getString("cronet_init_ex_message"));
            }
            if (ext.has("cronet_error_code")) {
                data.put("cronet_error_code", ext.getString("cronet_error_code"));
            }
            if (ext.has("cronet_internal_error_code")) {
                data.put("cronet_internal_error_code", ext.getString("cronet_internal_error_code"));
            }
            data.put("extJson", ext);
            ALog.e("ISMonitorProcessHook", "API 请求失败:" + data.toString());
        } catch (JSONException e) {
            ALog.e("ISMonitorProcessHook", "onMonitorApiError,上报监控失败：" + e.getLocalizedMessage());
        }
    }
}
