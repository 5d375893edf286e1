// Stand-in for the hybrid (web view) monitor entry: keeps the application.
package com.bytedance.android.monitor;

import android.app.Application;
import android.util.Log;

public class HybridMonitor {

    private static final HybridMonitor INSTANCE = new HybridMonitor();
    private Application application;

    public static HybridMonitor getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
        Log.i("HybridMonitor", "init");
    }
}
