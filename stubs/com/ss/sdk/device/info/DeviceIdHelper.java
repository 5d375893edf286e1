// Stand-in for an older device-id helper; served by the device-register stand-in.
package com.ss.sdk.device.info;

import com.ss.android.deviceregister.DeviceRegisterManager;

public class DeviceIdHelper {
    public static String getDeviceId() {
        return DeviceRegisterManager.getDeviceId();
    }
}
