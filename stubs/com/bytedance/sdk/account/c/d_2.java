package com.bytedance.sdk.account.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.sdk.account.a.a.b_2;
import com.bytedance.sdk.account.a.b.c;
import com.ss.android.LoginHostConfig;
import com.ss.android.account.BDAccountUserEntity;
import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the account SDK's entry: a(context) gives the listener registry, b(context) the
 * account API. Requests go to the app's server (system property story.base.url) over the TTNet
 * stand-in's OkHttp client, off the main thread; callbacks come on the main thread. A login keeps
 * the session key in the token interceptor (com.ss.android.account.token.a_2).
 */
public final class d_2 implements com.bytedance.sdk.account.a.d_2, com.bytedance.sdk.account.a.e {
    private static final String TAG = "AccountStandin";
    /** Code for a request that got no answer (network error). */
    public static final int NETWORK_ERROR = -12;

    private static final d_2 INSTANCE = new d_2();
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private final List<com.bytedance.sdk.account.a.b_2> listeners = new CopyOnWriteArrayList<>();

    private d_2() {
    }

    public static com.bytedance.sdk.account.a.d_2 a(Context context) {
        return INSTANCE;
    }

    public static com.bytedance.sdk.account.a.e b(Context context) {
        return INSTANCE;
    }

    @Override
    public void a(com.bytedance.sdk.account.a.b_2 listener) {
        listeners.add(listener);
    }

    @Override
    public void a(String scene, Map<String, String> extra, com.bytedance.sdk.account.a.a.a_2<com.bytedance.sdk.account.a.a.c_2> callback) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("scene", scene);
        if (extra != null) {
            form.putAll(extra);
        }
        IO.execute(() -> {
            com.bytedance.sdk.account.a.a.c_2 response = new com.bytedance.sdk.account.a.a.c_2();
            JSONObject data = post("passport/logout", form, response);
            if (data != null) {
                com.ss.android.account.token.a_2.a((String) null);
            }
            onMain(() -> {
                if (data != null) {
                    com.bytedance.sdk.account.a.a_2 event = new com.bytedance.sdk.account.a.a_2(1);
                    for (com.bytedance.sdk.account.a.b_2 listener : listeners) {
                        listener.a(event);
                    }
                }
                if (callback != null) {
                    callback.a(response);
                }
            });
        });
    }

    @Override
    public void a(com.bytedance.sdk.account.a.b.d_2 callback) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("device_id", String.valueOf(AppLog.getDeviceId()));
        com.bytedance.sdk.account.a.d.e response = new com.bytedance.sdk.account.a.d.e();
        call("passport/device/login", form, response, callback, data -> response.j = session(data));
    }

    @Override
    public void a(String token, com.bytedance.sdk.account.a.b.a_2 callback) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("token", token);
        call("passport/cancel_logout", form, new com.bytedance.sdk.account.a.d.a_2(), callback, data -> { });
    }

    @Override
    public void a(String mobile, int type, com.bytedance.sdk.account.e.b.a.c_2 callback) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("mobile", mobile);
        form.put("type", String.valueOf(type));
        com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.e.a.f> response = new com.bytedance.sdk.account.api.call.ApiResponse<>();
        response.j = new com.bytedance.sdk.account.e.a.f();
        call("passport/sms/send", form, response, callback, data -> Log.i(TAG, "SMS code sent to " + mobile));
    }

    @Override
    public void a(String mobile, String code, String captcha, int unbindExist, com.bytedance.sdk.account.e.b.a.a_2 callback) {
        com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.e.a.a_2> response = new com.bytedance.sdk.account.api.call.ApiResponse<>();
        response.j = new com.bytedance.sdk.account.e.a.a_2();
        Map<String, String> form = smsForm(mobile, code);
        form.put("unbind_exist", String.valueOf(unbindExist));
        call("passport/mobile/bind", form, response, callback, data -> response.j.g = session(data));
    }

    @Override
    public void a(String mobile, String code, String captcha, com.bytedance.sdk.account.e.b.a.b_2 callback) {
        com.bytedance.sdk.account.a.a.d_2<com.bytedance.sdk.account.e.a.e> response = new com.bytedance.sdk.account.api.call.ApiResponse<>();
        response.j = new com.bytedance.sdk.account.e.a.e();
        call("passport/sms/login", smsForm(mobile, code), response, callback, data -> response.j.e = session(data));
    }

    /** Third-party (platform) login with an auth code; j of the answer is the user. */
    public static void platformLogin(String platformAppId, String platform, String authCode,
                                     com.bytedance.sdk.account.a.a.a_2<com.bytedance.sdk.account.a.a.e> callback) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("platform_app_id", platformAppId);
        form.put("platform", platform);
        form.put("code", authCode);
        IO.execute(() -> {
            com.bytedance.sdk.account.a.a.e response = new com.bytedance.sdk.account.a.a.e();
            JSONObject data = post("passport/auth/login", form, response);
            if (data != null) {
                response.j = session(data);
            }
            onMain(() -> callback.a(response));
        });
    }

    private static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static Map<String, String> smsForm(String mobile, String code) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("mobile", mobile);
        form.put("code", code);
        return form;
    }

    private interface OnData {
        void read(JSONObject data) throws Exception;
    }

    private static <T extends b_2> void call(String path, Map<String, String> form, T response, c<T> callback, OnData onData) {
        IO.execute(() -> {
            JSONObject data = post(path, form, response);
            if (data != null) {
                try {
                    onData.read(data);
                } catch (Exception e) {
                    fail(response, -1, String.valueOf(e));
                }
            }
            onMain(() -> {
                if (callback == null) {
                    return;
                }
                if (response.b) {
                    callback.e(response);
                } else {
                    callback.a(response, response.d);
                }
            });
        });
    }

    /** Keeps the session of a login answer and gives its user. */
    private static BDAccountUserEntity session(JSONObject data) {
        com.ss.android.account.token.a_2.a(data.optString("session_key"));
        BDAccountUserEntity user = BDAccountUserEntity.from(data.optJSONObject("user"));
        LoginHostConfig config = com.ss.android.account.f.b();
        if (config != null && config.getUserInfoProvider() != null) {
            config.getUserInfoProvider().onUserChanged(user.a, "");
        }
        return user;
    }

    /** POSTs a form; fills the response's status and gives data, or null on failure. */
    private static JSONObject post(String path, Map<String, String> form, b_2 response) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        String base = System.getProperty("story.base.url", "http://127.0.0.1:8080/");
        Request.Builder request = new Request.Builder().url((base.endsWith("/") ? base : base + "/") + path).post(body.build());
        String token = com.ss.android.account.token.a_2.a();
        if (token != null && !token.isEmpty()) {
            request.header("X-Tt-Token", token);
        }
        try (Response http = com.bytedance.ttnet.c_2.b().newCall(request.build()).execute()) {
            JSONObject json = new JSONObject(http.body() == null ? "{}" : http.body().string());
            response.i = json.optInt("code", -1);
            response.g = json.optString("message");
            if (http.isSuccessful() && response.i == 0) {
                response.b = true;
                JSONObject data = json.optJSONObject("data");
                return data != null ? data : new JSONObject();
            }
            fail(response, response.i, response.g);
        } catch (Exception e) {
            Log.w(TAG, path + " failed", e);
            fail(response, NETWORK_ERROR, String.valueOf(e.getMessage()));
        }
        return null;
    }

    private static void fail(b_2 response, int code, String message) {
        response.b = false;
        response.d = code;
        response.f = message;
        response.o = message;
    }
}
