// Stand-in for the analytics SDK's common request params: app and device fields added to a URL or
// a map, and the error-code mapping of request exceptions.
package com.ss.android.common.applog;

import android.net.Uri;
import android.os.Build;
import com.ss.android.common.AppContext;
import com.ss.android.deviceregister.DeviceRegisterManager;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Map;

public class v {

    public static void a(Map<String, String> params, boolean post) {
        a(params, post, com.bytedance.a.a_2.L1);
    }

    public static void a(Map<String, String> params, boolean risky, com.bytedance.a.a_2 level) {
        aa config = TeaAgent.config;
        AppContext app = config == null ? null : config.appInfo;
        if (app != null) {
            params.put("aid", String.valueOf(app.i()));
            params.put("app_name", String.valueOf(app.a()));
            params.put("version_code", String.valueOf(app.e()));
            params.put("version_name", String.valueOf(app.b()));
            params.put("update_version_code", String.valueOf(app.g()));
            params.put("manifest_version_code", String.valueOf(app.h()));
            String channel = app.getChannel();
            if (channel != null) {
                params.put("channel", channel);
            }
        }
        // Here only app fields, platform and, at level L1, device and OS fields are added, while
        // the SDK's common params also carry more fields, such as network type (ac), language,
        // resolution and dpi.
        params.put("device_platform", "android");
        params.put("ssmix", "a");
        if (level == com.bytedance.a.a_2.L1) {
            params.put("device_id", DeviceRegisterManager.getDeviceId());
            params.put("iid", DeviceRegisterManager.getInstallId());
            params.put("os_api", String.valueOf(Build.VERSION.SDK_INT));
            params.put("os_version", String.valueOf(Build.VERSION.RELEASE));
            params.put("device_type", String.valueOf(Build.MODEL));
            params.put("device_brand", String.valueOf(Build.BRAND));
        }
    }

    public static String a(String url, boolean add) {
        return a(url, add, com.bytedance.a.a_2.L1);
    }

    public static String a(String url, boolean add, com.bytedance.a.a_2 level) {
        if (!add || url == null) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Map<String, String> params = new LinkedHashMap<>();
        a(params, false, level);
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (uri.getQueryParameter(e.getKey()) == null) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        return builder.build().toString();
    }

    /** Error code for a failed request; the exception's class name goes into tag[0]. */
    public static int a(Throwable e, String[] tag) {
        if (tag != null && tag.length > 0) {
            tag[0] = e.getClass().getName();
        }
        if (e instanceof SocketTimeoutException) {
            return 2;
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return 3;
        }
        if (e instanceof InterruptedIOException) {
            return 4;
        }
        return 1;
    }
}
