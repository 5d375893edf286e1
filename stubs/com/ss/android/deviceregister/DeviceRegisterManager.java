// Stand-in for the device-register SDK: makes a device id and install id once, keeps them in
// SharedPreferences, and tells the listeners when they are ready (made now, or loaded from a
// previous run). No registration server is contacted.
package com.ss.android.deviceregister;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class DeviceRegisterManager {

    public interface OnDeviceRegisterListener {
        void onDeviceRegistrationInfoChanged(String did, String iid);

        void onRemoteConfigUpdate(boolean success, boolean noPreviousDid);

        void onDidLoadLocally(boolean success);
    }

    private static final String PREFS = "device_register";
    private static final List<OnDeviceRegisterListener> LISTENERS = new ArrayList<>();
    private static Context context;
    private static String deviceId;
    private static String installId;
    private static boolean loadedLocally;

    /** Loads or makes the ids; called when the analytics SDK is set up, or on first use. */
    public static synchronized void init(Context ctx) {
        if (deviceId != null) {
            return;
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        deviceId = sp.getString("device_id", null);
        installId = sp.getString("install_id", null);
        loadedLocally = deviceId != null && installId != null;
        if (!loadedLocally) {
            SecureRandom random = new SecureRandom();
            // This stub makes each id locally as a random 13-digit number, 10^12 plus a value
            // below 9×10^12 (so at most 9999999999999), while the SDK receives its ids from its
            // registration server.
            deviceId = String.valueOf(1000000000000L + (random.nextLong() & Long.MAX_VALUE) % 9000000000000L);
            installId = String.valueOf(1000000000000L + (random.nextLong() & Long.MAX_VALUE) % 9000000000000L);
            sp.edit().putString("device_id", deviceId).putString("install_id", installId).apply();
        }
        for (OnDeviceRegisterListener l : new ArrayList<>(LISTENERS)) {
            notifyReady(l);
        }
    }

    static synchronized Context context() {
        if (context == null) {
            Context app = ActivityThread.currentApplication();
            if (app != null) {
                init(app);
            }
        }
        return context;
    }

    private static void notifyReady(OnDeviceRegisterListener listener) {
        final String did = deviceId;
        final String iid = installId;
        final boolean local = loadedLocally;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (local) {
                listener.onDidLoadLocally(true);
            } else {
                listener.onDeviceRegistrationInfoChanged(did, iid);
            }
            // Success is always true in this stub, and noPreviousDid is true only when the ids
            // were just made; the SDK reports here the outcome of its registration request.
            listener.onRemoteConfigUpdate(true, !local);
        });
    }

    public static void addOnDeviceRegisterListener(OnDeviceRegisterListener listener) {
        synchronized (DeviceRegisterManager.class) {
            LISTENERS.add(listener);
            if (deviceId != null) {
                notifyReady(listener);
            }
        }
    }

    public static void removeOnDeviceRegisterListener(OnDeviceRegisterListener listener) {
        synchronized (DeviceRegisterManager.class) {
            LISTENERS.remove(listener);
        }
    }

    public static String getDeviceId() {
        context();
        return deviceId == null ? "" : deviceId;
    }

    public static String getInstallId() {
        context();
        return installId == null ? "" : installId;
    }
}
