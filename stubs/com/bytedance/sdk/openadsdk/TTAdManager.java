package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the ad SDK's manager: makes ad loaders and keeps the registered download logger. */
public class TTAdManager {
    private final List<Object> registered = new CopyOnWriteArrayList<>();

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void register(Object listener) {
        if (listener != null && !registered.contains(listener)) {
            registered.add(listener);
        }
    }

    public void requestPermissionIfNecessary(Context context) {
    }

    /** Extra commands (such as a data clean request) have nothing to act on here. */
    public <T> T getExtra(Class<T> type, Bundle args) {
        return null;
    }
}
