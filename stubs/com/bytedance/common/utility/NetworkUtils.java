// Stand-in for the common network utilities.
package com.bytedance.common.utility;

import android.content.Context;

public class NetworkUtils {

    public enum NetworkType {
        NONE, MOBILE, MOBILE_2G, MOBILE_3G, WIFI, MOBILE_4G, MOBILE_5G
    }

    public static NetworkType getNetworkType(Context context) {
        return NetworkType.valueOf(l.d(context).name());
    }

    public static boolean isNetworkAvailable(Context context) {
        return l.b(context);
    }

    public static boolean isWifi(Context context) {
        return l.a(context);
    }
}
