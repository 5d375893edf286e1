package com.bytedance.sdk.bridge.js.b_2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bytedance.sdk.bridge.a.b_2;
import com.bytedance.sdk.bridge.a.c_2;
import com.bytedance.sdk.bridge.a.d_2;
import com.bytedance.sdk.bridge.api.BridgeService;
import com.bytedance.sdk.bridge.model.BridgeContext;
import com.bytedance.sdk.bridge.model.BridgeResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the JS bridge SDK's registry and dispatcher. A page calls a native method through
 * the JS interface JS2NativeBridge._invokeMethod(json) or a bytedance:// url, both carrying
 * {func, params, __callback_id}; the call goes to the registered module whose method is marked
 * with that name, and its result comes back to ToutiaoJSBridge._handleMessageFromToutiao. Before the
 * first call the host's BridgeService (from the service manager) sets the SDK up.
 */
public class a {
    private static final String TAG = "JsBridge";
    public static final String SCHEME = "bytedance";
    public static final String JS_OBJECT = "JS2NativeBridge";
    private static final List<Object> globalModules = new CopyOnWriteArrayList<>();
    private static final Map<WebView, List<Object>> webModules = new WeakHashMap<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static boolean sdkInit;

    /** Registers a module for every page. */
    public static void a(Object module) {
        if (module != null && !globalModules.contains(module)) {
            globalModules.add(module);
        }
    }

    /** Registers a module for one web view. */
    public static synchronized void a(Object module, WebView webView) {
        if (module == null || webView == null) {
            return;
        }
        List<Object> list = webModules.get(webView);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            webModules.put(webView, list);
        }
        if (!list.contains(module)) {
            list.add(module);
        }
    }

    /** Removes a module from one web view. */
    public static synchronized void b(Object module, WebView webView) {
        List<Object> list = webModules.get(webView);
        if (list != null) {
            list.remove(module);
        }
    }

    /** Makes a web view able to call the bridge. */
    public static void a(final WebView webView) {
        if (webView == null) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void _invokeMethod(String message) {
                dispatch(webView, message);
            }
        }, JS_OBJECT);
    }

    /** Whether a url is a bridge call. */
    public static boolean a(String url) {
        return url != null && url.startsWith(SCHEME + "://");
    }

    /** Runs the bridge call a url carries (func, params, __callback_id in its query). */
    public static void a(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        JSONObject message = new JSONObject();
        try {
            message.put("func", uri.getQueryParameter("func"));
            String params = uri.getQueryParameter("params");
            message.put("params", params == null ? new JSONObject() : new JSONObject(params));
            message.put("__callback_id", uri.getQueryParameter("__callback_id"));
        } catch (JSONException e) {
            Log.w(TAG, "bad bridge url " + url, e);
            return;
        }
        dispatch(webView, message.toString());
    }

    static void dispatch(final WebView webView, String message) {
        final String func;
        final JSONObject params;
        final String callbackId;
        try {
            JSONObject json = new JSONObject(message);
            func = json.optString("func");
            JSONObject p = json.optJSONObject("params");
            params = p == null ? new JSONObject() : p;
            callbackId = json.optString("__callback_id", null);
        } catch (JSONException e) {
            Log.w(TAG, "bad bridge message " + message, e);
            return;
        }
        main.post(() -> invoke(webView, func, params, callbackId));
    }

    /** The host's bridge service (from the service manager) sets the SDK up before the first call. */
    private static synchronized void initSdk() {
        if (sdkInit) {
            return;
        }
        sdkInit = true;
        BridgeService service = com.bytedance.news.common.service.manager.d_2.a(BridgeService.class);
        if (service != null) {
            service.initBridgeSDK();
        }
    }

    /** Calls the method registered under a name; the result goes to the page's callback. */
    public static void invoke(WebView webView, String func, JSONObject params, String callbackId) {
        initSdk();
        BridgeContext context = new BridgeContext(webView, callbackId);
        List<Object> modules = new ArrayList<>();
        synchronized (a.class) {
            List<Object> list = webModules.get(webView);
            if (list != null) {
                modules.addAll(list);
            }
        }
        modules.addAll(globalModules);
        for (Object module : modules) {
            Method method = find(module.getClass(), func);
            if (method == null) {
                continue;
            }
            try {
                Object result = method.invoke(module, arguments(method, context, params));
                if (result instanceof BridgeResult) {
                    context.callback((BridgeResult) result);
                }
            } catch (IllegalAccessException | InvocationTargetException | RuntimeException e) {
                Log.e(TAG, "bridge " + func + " failed", e);
                context.callback(BridgeResult.Builder.buildError(String.valueOf(e.getMessage()), null));
            }
            return;
        }
        context.callback(new BridgeResult(-2, "method not found: " + func, null));
    }

    private static Method find(Class<?> cls, String func) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                c_2 mark = m.getAnnotation(c_2.class);
                if (mark != null && mark.a().equals(func)) {
                    m.setAccessible(true);
                    return m;
                }
            }
        }
        return null;
    }

    private static Object[] arguments(Method method, BridgeContext context, JSONObject params) {
        Class<?>[] types = method.getParameterTypes();
        Annotation[][] marks = method.getParameterAnnotations();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            String name = null;
            boolean isContext = types[i].isAssignableFrom(BridgeContext.class) && types[i] != Object.class;
            for (Annotation mark : marks[i]) {
                if (mark instanceof b_2) {
                    isContext = true;
                } else if (mark instanceof d_2) {
                    name = ((d_2) mark).a();
                }
            }
            if (isContext) {
                args[i] = context;
            } else if ("__all_params__".equals(name)) {
                args[i] = params;
            } else {
                args[i] = value(types[i], name == null ? null : params.opt(name));
            }
        }
        return args;
    }

    private static Object value(Class<?> type, Object raw) {
        if (type == String.class) {
            return raw == null || raw == JSONObject.NULL ? "" : String.valueOf(raw);
        }
        if (type == int.class || type == Integer.class) {
            return raw instanceof Number ? ((Number) raw).intValue() : parse(raw).intValue();
        }
        if (type == long.class || type == Long.class) {
            return raw instanceof Number ? ((Number) raw).longValue() : parse(raw).longValue();
        }
        if (type == double.class || type == Double.class) {
            return raw instanceof Number ? ((Number) raw).doubleValue() : parse(raw);
        }
        if (type == float.class || type == Float.class) {
            return raw instanceof Number ? ((Number) raw).floatValue() : parse(raw).floatValue();
        }
        if (type == boolean.class || type == Boolean.class) {
            return raw instanceof Boolean ? raw : Boolean.parseBoolean(String.valueOf(raw));
        }
        if (type == JSONObject.class) {
            return raw instanceof JSONObject ? raw : null;
        }
        if (type == JSONArray.class) {
            return raw instanceof JSONArray ? raw : null;
        }
        return raw == JSONObject.NULL ? null : raw;
    }

    private static Double parse(Object raw) {
        try {
            return raw == null ? 0d : Double.parseDouble(String.valueOf(raw));
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** Sends a call's result to the page. */
    public static void sendCallback(WebView webView, String callbackId, JSONObject result) {
        if (callbackId == null) {
            return;
        }
        JSONObject msg = new JSONObject();
        try {
            msg.put("__msg_type", "callback");
            msg.put("__callback_id", callbackId);
            msg.put("__params", result);
        } catch (JSONException ignored) {
        }
        send(webView, msg);
    }

    /** Sends an event to the page. */
    public static void sendEvent(WebView webView, String event, JSONObject params) {
        JSONObject msg = new JSONObject();
        try {
            msg.put("__msg_type", "event");
            msg.put("__event_id", event);
            msg.put("__params", params == null ? new JSONObject() : params);
        } catch (JSONException ignored) {
        }
        send(webView, msg);
    }

    private static void send(final WebView webView, JSONObject msg) {
        if (webView == null) {
            return;
        }
        final String script = "window.ToutiaoJSBridge && window.ToutiaoJSBridge._handleMessageFromToutiao("
                + msg + ")";
        main.post(() -> webView.evaluateJavascript(script, null));
    }
}
