// Stand-in for the Keva key-value store: each repo is a SharedPreferences file of the same name.
package com.bytedance.keva;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import java.util.HashMap;
import java.util.Map;

public class Keva {

    private static final Map<String, Keva> REPOS = new HashMap<>();
    private final SharedPreferences sp;

    private Keva(SharedPreferences sp) {
        this.sp = sp;
    }

    public static Keva getRepo(String name) {
        return getRepo(name, 0);
    }

    public static synchronized Keva getRepo(String name, int mode) {
        Keva repo = REPOS.get(name);
        if (repo == null) {
            Context context = KevaBuilder.getInstance().context;
            if (context == null) {
                context = ActivityThread.currentApplication();
            }
            repo = new Keva(context.getSharedPreferences(name, Context.MODE_PRIVATE));
            REPOS.put(name, repo);
        }
        return repo;
    }

    public static synchronized Keva getRepoFromSp(Context context, String name, int mode) {
        Keva repo = REPOS.get(name);
        if (repo == null) {
            repo = new Keva(context.getSharedPreferences(name, mode));
            REPOS.put(name, repo);
        }
        return repo;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return sp.getFloat(key, defValue);
    }

    public void storeString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void storeBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void storeInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void storeLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void storeFloat(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    public void erase(String key) {
        sp.edit().remove(key).apply();
    }
}
