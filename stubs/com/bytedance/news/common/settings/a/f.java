// Stand-in for the settings SDK's bookkeeping preferences: versions and tokens per settings
// interface.
package com.bytedance.news.common.settings.a;

import android.content.Context;
import android.content.SharedPreferences;

public class f {

    private static f instance;
    private final SharedPreferences sp;

    private f(Context context) {
        sp = context.getSharedPreferences("__settings_meta", Context.MODE_PRIVATE);
    }

    public static synchronized f a(Context context) {
        if (instance == null) {
            instance = new f(context);
        }
        return instance;
    }

    public int c(String key) {
        return sp.getInt("version_" + key, 0);
    }

    public void a(String key, int version) {
        sp.edit().putInt("version_" + key, version).apply();
    }

    /** Whether the stored token differs from the given one. */
    public boolean c(String key, String token) {
        return !token.equals(sp.getString("token_" + key, token));
    }

    public void b(String key, String token) {
        sp.edit().putString("token_" + key, token == null ? "" : token).apply();
    }

    public boolean e(String key) {
        return sp.getBoolean("one_sp_" + key, false);
    }

    public void d(String key) {
        sp.edit().putBoolean("one_sp_" + key, true).apply();
    }
}
