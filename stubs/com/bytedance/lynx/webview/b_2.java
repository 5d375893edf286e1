package com.bytedance.lynx.webview;

import android.content.Context;

import com.bytedance.lynx.webview.internal.d_2;
import com.bytedance.lynx.webview.internal.g;
import com.bytedance.lynx.webview.internal.p;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the web view SDK's listener registry: keeps the listeners the app sets and gives the
 * crash info the app adds to reports.
 */
public class b_2 {
    private static volatile p eventListener;
    private static volatile g exceptionListener;
    private static volatile d_2 logListener;

    public static void a(Context context, p listener) {
        eventListener = listener;
    }

    public static void a(Context context, g listener) {
        exceptionListener = listener;
    }

    public static void a(Context context, d_2 listener) {
        logListener = listener;
    }

    /** Use status of the own kernel: 0, the system WebView is used. */
    public static int a() {
        return 0;
    }

    /** Clears the crash info kept for the next report. */
    public static void b() {
    }

    /** Crash info of the web view SDK. */
    public static Map<String, String> c() {
        Map<String, String> info = new HashMap<>();
        info.put("WebSdkKernel", TTWebSdk.isTTWebView() ? "own" : "system");
        return info;
    }
}
