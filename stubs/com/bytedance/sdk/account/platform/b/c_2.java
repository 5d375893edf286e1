package com.bytedance.sdk.account.platform.b;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ss.android.common.applog.AppLog;

/**
 * Stand-in for the platform SDK's service registry. The Douyin app can't be had: its
 * authorization API answers at once, as if the user agreed, with an auth code for this device
 * (logged) that the stand-in server takes at passport/auth/login.
 */
public final class c_2 {
    private static final com.bytedance.sdk.account.platform.a.d_2 DOUYIN = new com.bytedance.sdk.account.platform.a.d_2() {
        @Override
        public boolean a(Activity activity, f request, a_2 listener) {
            return authorize(request, listener);
        }

        @Override
        public boolean b(Activity activity, f request, a_2 listener) {
            return authorize(request, listener);
        }
    };

    private c_2() {
    }

    public static void a(Context context, com.bytedance.sdk.account.platform.douyin.b_2[] configs) {
    }

    @SuppressWarnings("unchecked")
    public static <T> T a(Class<T> service) {
        return service == com.bytedance.sdk.account.platform.a.d_2.class ? (T) DOUYIN : null;
    }

    private static boolean authorize(f request, a_2 listener) {
        Bundle response = new Bundle();
        response.putString("auth_code", "douyin-" + AppLog.getDeviceId());
        response.putString("state", request.e);
        Log.i("AccountStandin", "Douyin auth code: " + response.getString("auth_code"));
        new Handler(Looper.getMainLooper()).post(() -> listener.a(response));
        return true;
    }
}
