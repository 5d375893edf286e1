package com.ss.union.interactstory.utils;

import android.os.SystemClock;

/**
 * Drops repeated taps: a click within 500 ms of the previous one counts as fast.
 */
public class ClickThrottle {

    private static final long MIN_CLICK_INTERVAL = 500L;

    private static long lastClickTime;

    private ClickThrottle() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_CLICK_INTERVAL;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
