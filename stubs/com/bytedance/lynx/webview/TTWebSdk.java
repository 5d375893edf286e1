package com.bytedance.lynx.webview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;

import com.bytedance.lynx.webview.internal.a_2;

/**
 * Stand-in for the web view SDK. No own kernel is loaded: pages run on the system WebView, so
 * isTTWebView() is false and init reports "finished" on the main looper.
 */
public class TTWebSdk {

    /** Init progress callback: a preloaded, b download finished, c finished, e so file updated. */
    public static abstract class g {
        public void a() {
        }

        public void b() {
        }

        public void c() {
        }

        public void d() {
        }

        public void e() {
        }
    }

    private static volatile boolean initDone;
    private static volatile Context appContext;
    private static volatile String hostAbi;
    private static volatile String processName;
    private static volatile a_2 appInfoGetter;

    public static boolean isTTWebView() {
        return false;
    }

    public static boolean isWebSdkInit() {
        return initDone;
    }

    public static void setHostAbi(String abi) {
        hostAbi = abi;
    }

    public static void setRunningProcessName(String name) {
        processName = name;
    }

    public static void setAppInfoGetter(a_2 getter) {
        appInfoGetter = getter;
    }

    public static a_2 getAppInfoGetter() {
        return appInfoGetter;
    }

    public static void initTTWebView(Context context, final g callback) {
        if (initDone) {
            return;
        }
        initDone = true;
        appContext = context == null ? null : context.getApplicationContext();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.c();
                }
            });
        }
    }

    public static String getUserAgentString() {
        Context context = appContext;
        if (context != null) {
            try {
                return WebSettings.getDefaultUserAgent(context);
            } catch (RuntimeException e) {
                // no system WebView: fall through
            }
        }
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    /** Version of the loaded own kernel; none is loaded. */
    public static String getLoadSoVersionCode() {
        return "0";
    }

    /** Version of the own kernel on disk; none is there. */
    public static String getLocalSoVersionCode() {
        return "0";
    }
}
