// Stand-in for the settings SDK's short-named entry: same as SettingsManager.
package com.bytedance.news.common.settings;

public class e {

    public static <T> T a(Class<T> type) {
        return SettingsManager.obtain(type);
    }

    public static void a(boolean force) {
        SettingsManager.update(force);
    }
}
