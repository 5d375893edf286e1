package com.bd.ad.vmatisse.matisse.internal.utils;

import android.os.SystemClock;

/**
 * Keeps a second open of the picker or preview within 500 ms from starting another. Its own clock,
 * apart from the click debounce of the view that calls it.
 */
public final class MatisseChecks {
    private static long lastOpenTime;

    private MatisseChecks() {
    }

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean isFast = now - lastOpenTime < 500L;
        lastOpenTime = now;
        return isFast;
    }
}
