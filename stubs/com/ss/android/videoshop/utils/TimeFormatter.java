package com.ss.android.videoshop.utils;

import com.ss.android.videoshop.k.b_2;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  time text and progress percent (readable names). */
public class TimeFormatter {
    public static String formatTime(long timeMs) {
        return b_2.a(timeMs);
    }

    public static int getPercent(long position, long duration) {
        return b_2.a(position, duration);
    }
}
