/*
 * Gives the network stack app identity and monitoring data through one adapter instance. inject
 * registers INSTANCE through d_2.a() and c_2.a(), and BaseNetHelper.init calls it before setting
 * the dependency object. Several getters read the context stored in BaseNetConfig on every call.
 * Those getters throw NullPointerException until BaseNetConfig.init has run.
 */
package com.bytedance.zpf.adnetlibrary2;

import android.util.Log;

import com.bytedance.apm.b_2;
import com.bytedance.common.utility.n;
import com.bytedance.ttnet.c.a_2;
import com.ss.android.common.applog.x;

import java.util.HashMap;
import java.util.Map;

import org.chromium.c_2;
import org.chromium.d_2;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseCronetAdapter extends a_2 {

    private static final String TAG = "CronetPluginAdapter";
    public static BaseCronetAdapter INSTANCE = new BaseCronetAdapter();

    /**
     * Any Throwable from registration is rethrown unchanged. BaseNetHelper.init then catches it
     * and logs it.
     */
    static void inject() throws Throwable {
        try {
            d_2.a().setAdapter(INSTANCE);
            c_2.a().a(INSTANCE);
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * The private constructor keeps INSTANCE the only object of this class.
     */
    private BaseCronetAdapter() {
    }

    @Override
    public void sendAppMonitorEvent(String logContent, String logType) {
        Log.v(TAG, "logType: " + logType + ", logContent: " + logContent);
        JSONObject jsonObject = null;
        try {
            // logContent must be JSON object text. If it does not parse, nothing is forwarded; the
            // verbose line above is the only trace of the event.
            jsonObject = new JSONObject(logContent);
            b_2.a(logType, jsonObject);
        } catch (JSONException e) {
            // malformed content is not reported
        }
    }

    @Override
    public boolean loggerDebug() {
        return super.loggerDebug();
    }

    @Override
    public String getIId() {
        return x.c();
    }

    @Override
    public String getDeviceId() {
        String deviceId = x.b();
        Log.e(TAG, "getDeviceId: " + deviceId);
        return deviceId;
    }

    @Override
    public String getUserId() {
        return com.ss.android.common.applog.a_2.j();
    }

    @Override
    public String getAppId() {
        return String.valueOf(com.ss.android.common.applog.a_2.i());
    }

    @Override
    public String getAppName() {
        return BaseNetConfig.getAppContext().a();
    }

    @Override
    public String getChannel() {
        return BaseNetConfig.getAppContext().d();
    }

    @Override
    public String getVersionCode() {
        return String.valueOf(BaseNetConfig.getAppContext().e());
    }

    @Override
    public String getVersionName() {
        return BaseNetConfig.getAppContext().b();
    }

    /**
     * Always "0"; it does not follow the version code.
     */
    @Override
    public String getUpdateVersionCode() {
        return String.valueOf(0);
    }

    /**
     * Gives the same value as getVersionCode.
     */
    @Override
    public String getManifestVersionCode() {
        return String.valueOf(BaseNetConfig.getAppContext().e());
    }

    @Override
    public String getUUID() {
        // getImei returns an empty string when the lookup fails, so this getter can return an
        // empty string.
        return BaseNetConfig.getImei();
    }

    @Override
    public String getOpenUdid() {
        // Fills a fresh map with header parameters and reads its openudid entry. When
        // n.a(openUdid) is true, the empty string is returned instead of that entry.
        Map<String, String> headerParams = new HashMap<>(16);
        com.ss.android.common.applog.a_2.a(headerParams);
        String openUdid = headerParams.get("openudid");
        return n.a(openUdid) ? "" : openUdid;
    }

    @Override
    public String getAbClient() {
        // All four A/B getters return null, so no A/B values are supplied.
        return null;
    }

    @Override
    public String getAbFeature() {
        return null;
    }

    @Override
    public String getAbFlag() {
        return null;
    }

    @Override
    public String getAbVersion() {
        return null;
    }

}
