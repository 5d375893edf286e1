// Stand-in for the APM SDK entry: keeps the configs, logs monitor data and reports its start to the
// state listener. Nothing is uploaded.
package com.bytedance.apm;

import android.content.Context;
import android.util.Log;
import com.bytedance.apm.config.b_2;
import com.bytedance.apm.config.c_2;
import org.json.JSONObject;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private b_2 initConfig;
    private c_2 startConfig;

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Context context, b_2 config) {
        initConfig = config;
        Log.i("Apm", "init in " + config.processName);
    }

    public void a(c_2 config) {
        startConfig = config;
        Log.i("Apm", "start aid=" + config.aid + " did=" + config.deviceId);
        if (config.stateListener != null) {
            config.stateListener.a();
            config.stateListener.b();
        }
    }

    /** Passes one monitor record to the log listener of the started config. */
    void log(String type, String name, JSONObject data) {
        c_2 config = startConfig;
        if (config != null && config.logListener != null) {
            config.logListener.a(type, name, data);
        }
    }
}
