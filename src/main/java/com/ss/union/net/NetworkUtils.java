/*
 * Tells whether the device has a connected network, adds query parameters to urls, and turns a
 * failed request's exception and message into a code and user text. getErrorCode and
 * getErrorMessage work as a pair: the -1 that getErrorCode gives for an IOException is the code
 * for which getErrorMessage returns its fixed network-failure text.
 */
package com.ss.union.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.bytedance.frameworks.baselib.network.http.b.c_2;
import com.ss.union.net.model.BaseResponseModel;

import java.io.IOException;
import java.util.Map;

/**
 * Network state and the codes of failed requests.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, which counts as offline.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** url with each entry of params added to its query. */
    public static String appendParams(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }

    /**
     * The HTTP status of a status error, -1 for a connection error, otherwise ERRNO_UNKNOWN;
     * reason[0], when given, gets the error's name.
     */
    public static int getErrorCode(Throwable e, String[] reason) {
        if (reason != null && reason.length > 0 && e != null) {
            reason[0] = e.getClass().getSimpleName();
        }
        // Checked before IOException, so an exception of type c_2 yields its a() value even if it
        // is also an IOException.
        if (e instanceof c_2) {
            return ((c_2) e).a();
        }
        if (e instanceof IOException) {
            return -1;
        }
        return BaseResponseModel.ERRNO_UNKNOWN;
    }

    public static String getErrorMessage(int errorCode, String message) {
        if (errorCode == -1) {
            return "网络异常，请检查网络";
        }
        // Other codes keep the given message; a null or empty one falls back to ERR_MSG_UNKNOWN.
        return message == null || message.isEmpty() ? BaseResponseModel.ERR_MSG_UNKNOWN : message;
    }
}
