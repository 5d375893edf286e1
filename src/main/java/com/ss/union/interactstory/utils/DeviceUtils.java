package com.ss.union.interactstory.utils;

import com.ss.android.common.applog.AppLog;

/**
 * Device identity as registered with the analytics SDK.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The registered device id, or an empty string before registration finishes.
     */
    public static String getDeviceId() {
        String deviceId = AppLog.getDeviceId();
        return deviceId == null ? "" : deviceId;
    }
}
