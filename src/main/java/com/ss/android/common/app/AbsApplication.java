/*
 * Sets the application up differently per process. In the main process onCreate runs only the
 * parent's onCreate. In every other process it runs AppInitializer and ContextInitializer first,
 * then runs the parent's onCreate only when a stored flag allows it. startActivity makes every
 * launch start a new task, which Android needs when an activity is started from a non-activity
 * context.
 */
package com.ss.android.common.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.bytedance.frameworks.plugin.PluginApplication;

import sdk.app.main.framework.AppHost;
import sdk.app.main.framework.util.ProcessUtils;
import sdk.app.main.init.AppInitializer;
import sdk.common.core.setup.application.context.ContextInitializer;
import sdk.common.host.app.AppProvider;

public abstract class AbsApplication extends PluginApplication implements AppHost, AppProvider {
    public static AbsApplication instance;


    public static AbsApplication getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {

        boolean isMainProcess = ProcessUtils.isMainProcess(this);

        if (isMainProcess) {
            super.onCreate();
            return;
        }
        SharedPreferences preferences = getSharedPreferences("app_setting", Context.MODE_PRIVATE);
        // The flag defaults to true, so a missing preferences file or key still lets the parent
        // onCreate run.
        boolean isPluginAvailable = preferences.getBoolean("plugin_available_flag", true);
        AppInitializer.init(this);
        ContextInitializer.init(this);
        if (isPluginAvailable) {
            super.onCreate();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // The flag is added only when it is absent; an intent that already carries it is passed on
        // unchanged.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        super.startActivity(intent);
    }
}
