// Stand-in for the analytics SDK's short-named accessors: k() device id, g() install id,
// h() session key, i() app id, j() user id; j is the SDK's switch provider.
package com.ss.android.common.applog;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import com.ss.android.deviceregister.DeviceRegisterManager;
import com.ss.android.deviceregister.base.DeviceRegisterInfo;
import java.util.Map;

public class a_2 {

    public interface j {
        boolean a();

        boolean b();

        boolean c();
    }

    static volatile String customAbVersion;

    public static String k() {
        return DeviceRegisterManager.getDeviceId();
    }

    public static String g() {
        return DeviceRegisterManager.getInstallId();
    }

    public static String h() {
        return TeaAgent.getSessionKey();
    }

    public static int i() {
        return DeviceRegisterInfo.getAppId();
    }

    public static String j() {
        return String.valueOf(AppLogConfig.userId);
    }

    public static void a(Context context, String abVersion) {
        customAbVersion = abVersion;
        Log.d("AppLog", "custom ab version " + abVersion);
    }

    /** Puts the header ids (openudid, device and install id) into the map. */
    public static void a(Map<String, String> header) {
        aa config = TeaAgent.config;
        if (config != null) {
            String androidId = Settings.Secure.getString(config.context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            if (androidId != null) {
                header.put("openudid", androidId);
            }
        }
        header.put("device_id", k());
        header.put("install_id", g());
    }
}
