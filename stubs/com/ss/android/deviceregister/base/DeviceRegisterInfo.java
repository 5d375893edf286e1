// Stand-in for the device-register SDK's app info: the app id handed to the analytics SDK.
package com.ss.android.deviceregister.base;

public class DeviceRegisterInfo {

    private static volatile int appId;

    public static void setAppId(int id) {
        appId = id;
    }

    public static int getAppId() {
        return appId;
    }
}
