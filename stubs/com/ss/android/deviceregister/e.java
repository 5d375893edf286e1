// Stand-in for the device-register SDK's short-named entry; a is its listener (a_2 the same under
// another name). Listeners are served by DeviceRegisterManager.
package com.ss.android.deviceregister;

public class e {

    public interface a {
        void a(String did, String iid);

        void a(boolean didLoadedLocally);

        void a(boolean success, boolean noPreviousDid);
    }

    public interface a_2 extends a {
    }

    static volatile boolean initWithActivity;
    static volatile boolean anonymous;

    public static void a(boolean withActivity, boolean isAnonymous) {
        initWithActivity = withActivity;
        anonymous = isAnonymous;
    }

    public static void a(final a listener) {
        DeviceRegisterManager.addOnDeviceRegisterListener(
                new DeviceRegisterManager.OnDeviceRegisterListener() {
                    @Override
                    public void onDeviceRegistrationInfoChanged(String did, String iid) {
                        listener.a(did, iid);
                    }

                    @Override
                    public void onRemoteConfigUpdate(boolean success, boolean noPreviousDid) {
                        listener.a(success, noPreviousDid);
                    }

                    @Override
                    public void onDidLoadLocally(boolean success) {
                        listener.a(success);
                    }
                });
    }
}
