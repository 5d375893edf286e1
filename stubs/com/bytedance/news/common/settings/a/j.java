// Stand-in for the settings SDK's storage factory: one SharedPreferences file per storage name.
package com.bytedance.news.common.settings.a;

import android.content.Context;
import android.content.SharedPreferences;
import com.bytedance.news.common.settings.api.g;

public class j {

    private final Context context;

    private j(Context context) {
        this.context = context;
    }

    public static j a(Context context) {
        return new j(context);
    }

    public g a(String name) {
        final SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        return new g() {
            @Override
            public String a(String key) {
                return sp.getString(key, null);
            }

            @Override
            public boolean b(String key) {
                return sp.contains(key);
            }

            @Override
            public void a(String key, String value) {
                editor.putString(key, value);
            }

            @Override
            public void a() {
                editor.apply();
            }
        };
    }
}
