// Stand-in for the crash SDK entry: installs an uncaught-exception handler that logs the crash with
// the registered common params and attach data, runs the registered callbacks and then hands the
// crash to the previous handler. Nothing is uploaded.
package com.bytedance.crash;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class m_2 {

    private static final String TAG = "CrashSdk";
    private static g_2 commonParams;
    private static com.bytedance.crash.alog.c_2 alogFlush;
    private static final List<Object[]> attachData = new ArrayList<>();
    private static final List<Object[]> callbacks = new ArrayList<>();
    private static boolean installed;

    public static void a(Context context) {
        Log.i(TAG, "crash sdk context " + context.getPackageName());
    }

    public static synchronized void a(Context context, g_2 params, boolean java, boolean nativeCrash,
            boolean anr) {
        commonParams = params;
        if (java && !installed) {
            installed = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                report(d_2.JAVA, thread, error);
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            });
        }
    }

    public static void a(String logDir, com.bytedance.crash.alog.c_2 flush,
            com.bytedance.crash.alog.b_2 filter) {
        alogFlush = flush;
    }

    public static void a(int sdkId, String sdkVersion) {
        Log.i(TAG, "sdk " + sdkId + " version " + sdkVersion);
    }

    public static synchronized void a(a_2 data, d_2 type) {
        attachData.add(new Object[]{data, type});
    }

    public static synchronized void a(h_2 callback, d_2 type) {
        callbacks.add(new Object[]{callback, type});
    }

    private static synchronized void report(d_2 type, Thread thread, Throwable error) {
        String stack = Log.getStackTraceString(error);
        StringBuilder sb = new StringBuilder("crash ").append(type).append(" in ").append(thread.getName());
        try {
            if (commonParams != null) {
                sb.append(" params=").append(commonParams.a()).append(" did=").append(commonParams.b());
            }
            for (Object[] entry : attachData) {
                if (entry[1] == type || entry[1] == d_2.ALL) {
                    Map extra = ((a_2) entry[0]).a(type);
                    if (extra != null) {
                        sb.append(" extra=").append(extra);
                    }
                }
            }
            if (alogFlush != null) {
                alogFlush.a();
            }
            for (Object[] entry : callbacks) {
                if (entry[1] == type || entry[1] == d_2.ALL) {
                    ((h_2) entry[0]).a(type, stack, thread);
                }
            }
        } catch (Throwable t) {
            sb.append(" (report failed: ").append(t).append(')');
        }
        Log.e(TAG, sb.append('\n').append(stack).toString());
    }
}
