/*
 * Sends HTTP GET, form POST and raw-body POST requests and reports the outcome through a callback.
 * get, postForm and postBytes each build a request for the URL and hand it to executeRequest.
 * executeRequest runs it on the client from getHttpClient, reads the whole body as text on the
 * calling thread, and calls callback.a with either that text or an exception.
 */
package com.ss.union.interactstory.download.util;

import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.download.api.config.q;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 网络请求工具
 */
public class DownloadNetworkUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A client is requested on each call; nothing is cached in this class.
     */
    static com.bytedance.frameworks.baselib.network.http.c_2 getHttpClient() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5932);
        if (result.isSupported) {
            return (com.bytedance.frameworks.baselib.network.http.c_2) result.result;
        }
        return com.bytedance.ttnet.c_2.a("");
    }

    public static void get(String url, final q callback) {
        if (PatchProxy.proxy(new Object[]{url, callback}, null, changeQuickRedirect, true, 5931).isSupported) {
            return;
        }
        Log.d("DownloadNetworkUtils", "executeSyncGet: ");

        com.bytedance.retrofit2.b.c_2.a_2 builder = new com.bytedance.retrofit2.b.c_2.a_2().a(url);
        executeRequest(callback, builder.a().c());
    }

    public static void postForm(String url, Map<String, Object> params, q callback) {
        if (PatchProxy.proxy(new Object[]{url, params, callback}, null, changeQuickRedirect, true, 5934).isSupported) {
            return;
        }

        // A null map sends an empty form, and null values are sent as empty strings rather than
        // the text "null".
        final Map<String, Object> fieldMap = params == null ? new HashMap<String, Object>() : params;
        com.bytedance.retrofit2.e.b_2 formBody = new com.bytedance.retrofit2.e.b_2();
        for (Map.Entry<String, Object> entry : fieldMap.entrySet()) {
            formBody.a(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
        }
        executeRequest(callback, new com.bytedance.retrofit2.b.c_2.a_2().a(url).a(formBody).c());
    }

    private static void executeRequest(q callback, com.bytedance.retrofit2.b.c_2 request) {
        if (PatchProxy.proxy(new Object[]{callback, request}, null, changeQuickRedirect, true, 5933).isSupported) {
            return;
        }
        com.bytedance.retrofit2.b.d_2 response;
        try {
            // An exception while executing goes to the callback and ends the method here.
            response = getHttpClient().a(request).a();
        } catch (Exception e) {
            callback.a(e);
            return;
        }
        // A missing response or body is reported as an exception instead of being read.
        if (response == null || response.d() == null) {
            callback.a(new Exception("response == null"));
            return;
        }
        String charset = "UTF-8";
        // UTF-8 stays the charset when response.d().a() is null.
        if (response.d().a() != null) {
            charset = com.bytedance.retrofit2.e.c_2.a(response.d().a(), charset);
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(response.d().h_(), charset))) {
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            // readLine drops line terminators, so a multi-line body arrives joined without
            // newlines; for example "a\nb" reaches the callback as "ab".
            while ((line = in.readLine()) != null) {
                stringBuilder.append(line);
            }
            callback.a(stringBuilder.toString());
        } catch (Exception e) {
            callback.a(e);
        }
    }

    public static void postBytes(String url, byte[] data, String mediaType, final q callback) throws IOException {
        if (PatchProxy.proxy(new Object[]{url, data, mediaType, callback}, null, changeQuickRedirect, true, 5930).isSupported) {
            return;
        }
        // The bytes become the request body under the given media type and go through the same
        // executeRequest path as the other requests.
        com.bytedance.retrofit2.e.e mulBody = new com.bytedance.retrofit2.e.e(mediaType, data, "");
        executeRequest(callback, new com.bytedance.retrofit2.b.c_2.a_2().a(url).a(mulBody).c());
    }
}
