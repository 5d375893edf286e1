// Stand-in for the push SDK entry: on start it takes the app's configuration
// (com.bytedance.push.BDPushConfiguration) and the common params; settings updates are kept.
// No push channel is opened, so no message arrives.
package com.bytedance.push;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import com.bytedance.push.configuration.AbstractPushConfiguration;
import com.bytedance.push.configuration.PushBaseConfiguration;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class b {

    private static final String TAG = "PushSdk";
    private static final b INSTANCE = new b();

    private AbstractPushConfiguration configuration;
    private final Map<String, String> params = new HashMap<>();
    private JSONObject settings;

    public static b a() {
        return INSTANCE;
    }

    public synchronized void a(Map<String, String> commonParams, boolean force) {
        params.putAll(commonParams);
        if (configuration == null) {
            Application app = ActivityThread.currentApplication();
            try {
                configuration = (AbstractPushConfiguration) Class.forName("com.bytedance.push.BDPushConfiguration")
                        .getConstructor(Application.class).newInstance(app);
            } catch (Exception e) {
                Log.e(TAG, "no push configuration", e);
                return;
            }
        }
        PushBaseConfiguration base = configuration.getBDPushBaseConfiguration();
        Log.i(TAG, "start host=" + base.host + " did=" + params.get("device_id")
                + " autoStart=" + configuration.enableAutoStart());
    }

    public synchronized void a(Context context, JSONObject pushSettings) {
        settings = pushSettings;
        Log.i(TAG, "settings updated");
    }
}
