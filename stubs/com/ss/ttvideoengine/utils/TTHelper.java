package com.ss.ttvideoengine.utils;

/** Stand-in for the video engine's helper: keeps the test-environment host suffix. */
public class TTHelper {
    private static volatile String boeSuffix;

    public static void configBoeSuffix(String suffix) {
        boeSuffix = suffix;
    }

    public static String getBoeSuffix() {
        return boeSuffix;
    }
}
