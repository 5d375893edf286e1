package com.bd.ad.vmatisse.matisse.internal.utils;

import android.os.SystemClock;

/**
 * The picker's own guard against a double tap opening it twice: its last launch time is its own,
 * so a tap the app's views already let through opens it.
 */
public final class MatisseChecks {
    private static long lastLaunchTime;

    private MatisseChecks() {
    }

    /** True when called again within 500 ms of the previous call. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastLaunchTime < 500L;
        lastLaunchTime = now;
        return fast;
    }
}
