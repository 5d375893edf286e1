package com.ss.android.download.api.config;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the download SDK: the app's permission requests. */
public interface h {
    void requestPermission(Activity activity, String[] permissions, s callback);

    boolean hasPermission(Context context, String permission);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
