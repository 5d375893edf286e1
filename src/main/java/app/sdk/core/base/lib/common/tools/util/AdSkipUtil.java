package app.sdk.core.base.lib.common.tools.util;

import android.os.SystemClock;

/**
 * Guards the ad-skip use button against repeated taps.
 */
public class AdSkipUtil {
    private static final long MIN_CLICK_INTERVAL = 1000L;
    private static long lastClickTime;

    /** False when the previous allowed click was less than a second ago. */
    public static boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
