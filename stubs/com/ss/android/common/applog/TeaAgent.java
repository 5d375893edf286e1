// Stand-in for the analytics SDK (TeaAgent): takes the start config, starts the device register
// and keeps a session key per process. Events go to the log.
package com.ss.android.common.applog;

import com.ss.android.deviceregister.DeviceRegisterManager;
import com.ss.android.deviceregister.base.DeviceRegisterInfo;
import java.util.UUID;

public class TeaAgent {

    static volatile aa config;
    private static final String SESSION_KEY = UUID.randomUUID().toString();

    public static void a(aa startConfig) {
        config = startConfig;
        if (startConfig.appInfo != null) {
            DeviceRegisterInfo.setAppId(startConfig.appInfo.i());
        }
        DeviceRegisterManager.init(startConfig.context);
    }

    public static String getServerDeviceId() {
        return DeviceRegisterManager.getDeviceId();
    }

    public static String getInstallId() {
        return DeviceRegisterManager.getInstallId();
    }

    public static String getSessionKey() {
        return SESSION_KEY;
    }
}
