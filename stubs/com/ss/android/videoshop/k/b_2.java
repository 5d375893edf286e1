package com.ss.android.videoshop.k;

import java.util.Locale;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  time text and progress percent. */
public class b_2 {
    /** "mm:ss" of a time in ms. */
    public static String a(long timeMs) {
        long seconds = Math.max(0, timeMs) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Percent (0-100) of a position in a duration. */
    public static int a(long position, long duration) {
        if (duration <= 0) {
            return 0;
        }
        return (int) Math.max(0, Math.min(100, position * 100 / duration));
    }
}
