/*
 * Connectivity checks and a task launcher for the upgrade code. Both checks query
 * ConnectivityManager and return false whenever the service, or the network info they need, is
 * missing. executeTask runs a Runnable on the config's executor if one is set, and otherwise
 * starts a new thread for it.
 */
package com.ss.union.interactstory.upgrade;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class NetworkUtils {
    public static ChangeQuickRedirect patchRedirect;

    static boolean isNetworkAvailable(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 10037);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        ConnectivityManager connectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectionManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectionManager.getActiveNetworkInfo();
        // Requires the network to be connected, not just present, so a network that is still
        // connecting gives false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    static boolean isWifiConnected(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 10038);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        ConnectivityManager connectionManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectionManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectionManager.getActiveNetworkInfo();
        // An available active network is required first; the Wi-Fi network's state is checked
        // separately. So Wi-Fi reported as CONNECTED still gives false while the active network is
        // missing or unavailable.
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            NetworkInfo wifiNetworkInfo = connectionManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetworkInfo != null) {
                NetworkInfo.State wifiState = wifiNetworkInfo.getState();
                if (wifiState != null && wifiState == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    static void executeTask(UpgradeConfig config, Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{config, runnable}, null, patchRedirect, true, 10036).isSupported) {
            return;
        }
        // config must not be null. With no executor set, every call creates and starts its own
        // thread.
        if (config.executor != null) {
            config.executor.post(runnable);
        } else {
            Thread thread = new Thread(runnable);
            thread.start();
        }
    }

}
