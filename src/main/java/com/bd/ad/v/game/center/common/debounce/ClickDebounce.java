package com.bd.ad.v.game.center.common.debounce;

import android.os.SystemClock;

public class ClickDebounce {
    private static long lastClickTime;

    // True when called again within 500 ms of the previous call.
    public static boolean isFastClick() {
        long curClickTime = SystemClock.elapsedRealtime();

        // Updated even when the call is rejected, so a steady stream of taps spaced under 500 ms
        // apart keeps being rejected.
        boolean isFast = curClickTime - lastClickTime < 500L;
        lastClickTime = curClickTime;

        return isFast;
    }
}
