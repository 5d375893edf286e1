// Stand-in for the analytics SDK's network-side accessors: b() device id, c() install id,
// a(map) the common params; a() starts the device register if not yet done.
package com.ss.android.common.applog;

import com.ss.android.deviceregister.DeviceRegisterManager;
import java.util.Map;

public class x {

    public static String b() {
        return DeviceRegisterManager.getDeviceId();
    }

    public static String c() {
        return DeviceRegisterManager.getInstallId();
    }

    public static void a() {
        aa config = TeaAgent.config;
        if (config != null) {
            DeviceRegisterManager.init(config.context);
        }
    }

    public static void a(Map<String, String> params) {
        v.a(params, true, com.bytedance.a.a_2.L1);
    }
}
