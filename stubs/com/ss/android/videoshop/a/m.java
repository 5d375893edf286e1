package com.ss.android.videoshop.a;

import android.content.Context;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  the framework's init. */
public class m {
    private static volatile Context appContext;

    public static void a(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
