// Stand-in for the common network utilities (short name): a() on Wi-Fi, b() connected,
// c()/d() network type; a(pairs, charset) encodes form params.
package com.bytedance.common.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Pair;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class l {

    public enum a_2 {
        NONE(0), MOBILE(1), MOBILE_2G(2), MOBILE_3G(3), WIFI(4), MOBILE_4G(5), MOBILE_5G(6);

        private final int value;

        a_2(int value) {
            this.value = value;
        }

        public int a() {
            return value;
        }

        /** On Wi-Fi. */
        public boolean c() {
            return this == WIFI;
        }

        /** Connected. */
        public boolean f() {
            return this != NONE;
        }
    }

    static NetworkInfo info(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean a(Context context) {
        NetworkInfo info = info(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean b(Context context) {
        NetworkInfo info = info(context);
        return info != null && info.isConnected();
    }

    public static a_2 c(Context context) {
        return d(context);
    }

    public static a_2 d(Context context) {
        NetworkInfo info = info(context);
        if (info == null || !info.isConnected()) {
            return a_2.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return a_2.WIFI;
        }
        switch (info.getSubtype()) {
            case 1: case 2: case 4: case 7: case 11:
                return a_2.MOBILE_2G;
            case 13:
                return a_2.MOBILE_4G;
            case 20:
                return a_2.MOBILE_5G;
            case 0:
                return a_2.MOBILE;
            default:
                return a_2.MOBILE_3G;
        }
    }

    public static String a(List<Pair<String, String>> pairs, String charset) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Pair<String, String> p : pairs) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(p.first, charset)).append('=')
                        .append(p.second == null ? "" : URLEncoder.encode(p.second, charset));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
        return sb.toString();
    }
}
