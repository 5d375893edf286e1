// Stand-in for the settings SDK's context holder.
package com.bytedance.news.common.settings.a;

import android.app.ActivityThread;
import android.content.Context;

public class a_2 {

    private static volatile Context context;

    public static void a(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context != null ? context : ActivityThread.currentApplication();
    }
}
