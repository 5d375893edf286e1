package com.bytedance.bdturing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for the verification SDK's entry. No captcha page is shown: every verification
 * passes, reported to the callback on the main looper.
 */
public class BdTuring {
    private static final BdTuring INSTANCE = new BdTuring();
    private volatile BdTuringConfig config;

    public static BdTuring getInstance() {
        return INSTANCE;
    }

    public BdTuring init(BdTuringConfig config) {
        this.config = config;
        return this;
    }

    public BdTuringConfig getConfig() {
        return config;
    }

    /** Runs a verification (the query says which); it passes. */
    public void startVerify(Activity activity, Object query, final BdTuringCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(0, new JSONObject()));
    }
}
