package com.ss.android.videoshop.h;

import android.util.Log;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  the framework log. */
public class a_2 {
    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
