// Stand-in for the settings SDK's local copy of the last fetched settings data.
package com.bytedance.news.common.settings.a;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class d_2 {

    private static d_2 instance;
    private final SharedPreferences sp;

    private d_2(Context context) {
        sp = context.getSharedPreferences("__settings_local", Context.MODE_PRIVATE);
    }

    public static synchronized d_2 a(Context context) {
        if (instance == null) {
            instance = new d_2(context);
        }
        return instance;
    }

    /** The stored data, or null when none was stored yet. */
    public com.bytedance.news.common.settings.api.d_2 a(String token) {
        String json = sp.getString("settings", null);
        if (json == null) {
            return null;
        }
        try {
            String vid = sp.getString("vid_info", null);
            return new com.bytedance.news.common.settings.api.d_2(new JSONObject(json),
                    vid == null ? null : new JSONObject(vid), sp.getString("token", ""));
        } catch (JSONException e) {
            return null;
        }
    }

    public void a(com.bytedance.news.common.settings.api.d_2 data) {
        sp.edit().putString("settings", data.a() == null ? "{}" : data.a().toString())
                .putString("vid_info", data.b() == null ? null : data.b().toString())
                .putString("token", data.c() == null ? "" : data.c())
                .apply();
    }
}
