package com.bd.ad.mira;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the plug-in host's base Application. No plug-in framework is loaded; the app's own
 * attachBaseContext/onCreate run as on a plain Application.
 */
public class LBAdapterApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MiraManager.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
