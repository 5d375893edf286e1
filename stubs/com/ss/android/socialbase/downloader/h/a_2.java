package com.ss.android.socialbase.downloader.h;

import com.ss.android.socialbase.downloader.downloader.c_2;

import org.json.JSONObject;

/** Stand-in for the download SDK: settings as one task sees them (the downloader's settings). */
public class a_2 {
    private final int id;

    private a_2(int id) {
        this.id = id;
    }

    public static a_2 a(int id) {
        return new a_2(id);
    }

    public String a(String key, String defaultValue) {
        JSONObject settings = c_2.D();
        return settings.has(key) ? settings.optString(key, defaultValue) : defaultValue;
    }
}
