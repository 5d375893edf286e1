// Stand-in for an older device-register entry; served by the device-register stand-in.
package com.ss.sdk.register;

public class DeviceRegisterManager {

    public interface Listener extends com.ss.android.deviceregister.DeviceRegisterManager.OnDeviceRegisterListener {
    }

    public static void register(Listener listener) {
        com.ss.android.deviceregister.DeviceRegisterManager.addOnDeviceRegisterListener(listener);
    }
}
