package com.ss.union.interactstory.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.ss.union.net.NetworkUtils;

/**
 * Watches connectivity changes for a web page and reports whether the network is available. The
 * sticky broadcast delivered on register is skipped, so only real changes reach the callback.
 */
public class WebStateMonitor extends BroadcastReceiver {
    private final Context context;
    private final BooleanCallback callback;
    private boolean registered;

    public WebStateMonitor(Context context, BooleanCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void register() {
        if (!registered) {
            context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    public void unregister() {
        if (registered) {
            registered = false;
            context.unregisterReceiver(this);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isInitialStickyBroadcast() || callback == null) {
            return;
        }
        callback.onResult(NetworkUtils.isNetworkAvailable(context));
    }
}
