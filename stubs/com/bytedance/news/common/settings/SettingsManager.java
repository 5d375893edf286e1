// Stand-in for the settings SDK: obtain() gives the generated <Interface>$$Impl over the storage
// named by the interface's annotation; update() fetches through the app's request service, keeps
// the data locally and hands it to every settings object. Until a fetch succeeds, getters serve
// the stored values or the app's own defaults.
package com.bytedance.news.common.settings;

import android.util.Log;
import com.bytedance.news.common.service.manager.d_2;
import com.bytedance.news.common.settings.a.j;
import com.bytedance.news.common.settings.api.annotation.ISettings;
import com.bytedance.news.common.settings.api.annotation.a_2;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SettingsManager {

    private static final String TAG = "SettingsManager";
    private static final Map<Class<?>, Object> SETTINGS = new LinkedHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static b config;
    private static boolean updating;

    private static synchronized b config() {
        if (config == null) {
            SettingsConfigProvider provider = d_2.a(SettingsConfigProvider.class);
            if (provider != null) {
                config = provider.getConfig();
                com.bytedance.news.common.settings.a.a_2.a(config.context);
            }
        }
        return config;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T obtain(Class<T> type) {
        Object impl = SETTINGS.get(type);
        if (impl == null) {
            a_2 name = type.getAnnotation(a_2.class);
            b cfg = config();
            j factory = cfg != null && cfg.storageFactory != null ? cfg.storageFactory
                    : j.a(com.bytedance.news.common.settings.a.a_2.getContext());
            com.bytedance.news.common.settings.api.g storage =
                    factory.a(name != null ? name.a() : type.getName());
            try {
                impl = Class.forName(type.getName() + "$$Impl")
                        .getConstructor(com.bytedance.news.common.settings.api.g.class)
                        .newInstance(storage);
            } catch (Exception e) {
                throw new IllegalStateException("no settings implementation for " + type.getName(), e);
            }
            SETTINGS.put(type, impl);
            // Brings in the locally kept data when the stored version is older.
            ((ISettings) impl).updateSettings(null);
        }
        return (T) impl;
    }

    /** Fetches the settings once in the background (again only after the last fetch ended). */
    public static void update(boolean force) {
        final b cfg = config();
        synchronized (SettingsManager.class) {
            if (cfg == null || cfg.requestService == null || updating) {
                return;
            }
            updating = true;
        }
        EXECUTOR.execute(() -> {
            try {
                com.bytedance.news.common.settings.api.b response = cfg.requestService.a();
                if (response != null && response.a && response.b != null) {
                    com.bytedance.news.common.settings.a.d_2.a(cfg.context).a(response.b);
                    Object[] all;
                    synchronized (SettingsManager.class) {
                        all = SETTINGS.values().toArray();
                    }
                    for (Object settings : all) {
                        ((ISettings) settings).updateSettings(response.b);
                    }
                } else {
                    Log.w(TAG, "settings fetch failed; stored values stay");
                }
            } finally {
                synchronized (SettingsManager.class) {
                    updating = false;
                }
            }
        });
    }
}
