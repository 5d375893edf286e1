// Stand-in for the analytics SDK's AppLog: ids from the device register, page resume/pause and
// the user ids go to the log.
package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;
import com.ss.android.deviceregister.DeviceRegisterManager;

public class AppLog {

    static volatile String secUserId;

    public static String getDeviceId() {
        return DeviceRegisterManager.getDeviceId();
    }

    public static String getInstallId() {
        return DeviceRegisterManager.getInstallId();
    }

    public static void onResume(Context context) {
        Log.d("AppLog", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d("AppLog", "pause " + context.getClass().getSimpleName());
    }

    public static void setSecUserId(String id) {
        secUserId = id;
    }
}
