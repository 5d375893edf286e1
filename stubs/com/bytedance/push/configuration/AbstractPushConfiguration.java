// Stand-in for the push SDK's host configuration, extended by the app's BDPushConfiguration.
package com.bytedance.push.configuration;

import android.app.Application;
import com.bytedance.push.callback.PushClickListener;
import com.bytedance.push.frontier.FrontierMode;

public abstract class AbstractPushConfiguration {

    protected final Application application;

    public AbstractPushConfiguration(Application application) {
        this.application = application;
    }

    public abstract PushBaseConfiguration getBDPushBaseConfiguration();

    public abstract PushClickListener getOnPushClickListener();

    public abstract FrontierMode getFrontierMode();

    public abstract boolean enableAutoStart();
}
