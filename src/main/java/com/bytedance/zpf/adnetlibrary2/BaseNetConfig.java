/*
 * Stores the app context object that the network setup reads, plus a public debug flag. init must
 * run before getAppContext, which throws otherwise.
 */
package com.bytedance.zpf.adnetlibrary2;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.ss.android.common.a_2;

public class BaseNetConfig {

    private static a_2 APP_CONTEXT;
    public static boolean DEBUG = false;

    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    /**
     * 初始化TTNetConfig
     * @param ctx  用来初始化底层网络库上下文
     */
    public static void init(a_2 ctx) {
        APP_CONTEXT = ctx;
    }

    public static a_2 getAppContext() {
        if (APP_CONTEXT == null) {
            throw new NullPointerException("you must call BaseTTNetConfig.init() method.");
        }
        return APP_CONTEXT;
    }

    static String getImei() {
        String imei;
        try {
            TelephonyManager phoneMgr;
            // This reads APP_CONTEXT directly. Before init, the resulting NullPointerException is
            // caught and the empty string is returned, and a permission error is handled the same
            // way. A null from getDeviceId is returned as is.
            phoneMgr = (TelephonyManager) APP_CONTEXT.getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (phoneMgr != null) {
                imei = phoneMgr.getDeviceId();
            } else {
                imei = "";
            }
        } catch (Exception ex) {
            imei = "";
        }
        return imei;
    }
}
