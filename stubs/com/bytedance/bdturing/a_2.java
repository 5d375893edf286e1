package com.bytedance.bdturing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for the captcha SDK's manager (shortened names). No captcha page is shown: every
 * captcha passes, reported to b() of the callback on the main looper.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private volatile c_2 config;

    public static a_2 a() {
        return INSTANCE;
    }

    /** Sets the config. */
    public a_2 a(c_2 config) {
        this.config = config;
        return this;
    }

    /** Shows a captcha for a query. */
    public void a(Activity activity, com.bytedance.bdturing.f.a.c_2 query, final b_2 callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.b(0, new JSONObject()));
    }
}
