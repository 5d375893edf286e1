package com.google.android.exoplayer2.f;

import android.content.Context;
import android.os.Build;

/**
 * Stand-in for ExoPlayer's Util (not served here): only the user-agent helper.
 */
public final class ae {
    private ae() {
    }

    /** "appName/versionName (Linux;Android release) ExoPlayerLib". */
    public static String a(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib";
    }
}
