/*
 * Overrides four request methods of k on top of an ICommonApi service. Each one splits the url
 * with splitUrl, passes the base part and ICommonApi.class to com.bytedance.ttnet.i.e.a to get the
 * service, turns the header map into a list with toHeaderList, and calls execute() on the built
 * request. The first a lets exceptions out unchanged, while the other three rethrow any failure as
 * com.bytedance.common.utility.b_2 with an int status and the message. Every method, helpers
 * included, first hands its arguments to PatchProxy.proxy and returns that result instead when
 * isSupported is set.
 */
package com.ss.union.net.interactstory;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.common.utility.k;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.e.g;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InteractStoryNetClient extends k {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keeps the map's iteration order with one header per entry; a null map gives null rather than
     * an empty list, and an empty map gives an empty list.
     */
    private static List<com.bytedance.retrofit2.b.b_2> toHeaderList(Map<String, String> headers) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{headers}, null, changeQuickRedirect, true, 12425);
        if (patchProxyResult.isSupported) return (List<com.bytedance.retrofit2.b.b_2>) patchProxyResult.result;
        if (headers == null) return null;
        List<com.bytedance.retrofit2.b.b_2> headerList = new ArrayList<>();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            headerList.add(new com.bytedance.retrofit2.b.b_2(entry.getKey(), entry.getValue()));
        }
        return headerList;
    }

    // Splits a url into its scheme://host[:port] part and its path[?query] part.
    private static Pair<String, String> splitUrl(String url) throws Exception {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 12428);
        if (patchProxyResult.isSupported) return (Pair<String, String>) patchProxyResult.result;
        Uri uri = Uri.parse(url);
        StringBuilder builder = new StringBuilder();
        String scheme = uri.getScheme();
        String host = uri.getHost();
        int port = uri.getPort();
        // Scheme and port are written only when a host exists, so a relative url such as "/p?q=1"
        // yields an empty base and "/p?q=1" as the second part.
        if (host != null) {
            if (scheme != null) {
                builder.append(scheme).append("://");
            }
            builder.append(host);
            if (port > 0) {
                builder.append(':').append(port);
            }
        }
        String baseUrl = builder.toString();
        String path = uri.getEncodedPath();
        String query = uri.getEncodedQuery();
        // Encoded forms keep percent-escapes as written; the fragment is not carried over, e.g.
        // "/p?q=1#f" becomes "/p?q=1".
        String appendPath = query != null ? path + "?" + query : path;
        return new Pair<>(baseUrl, appendPath);
    }

    @Override
    public String a(String url, Map<String, String> headers, k.a_2 callback) throws Exception {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url, headers, callback}, this, changeQuickRedirect, false, 12426);
        if (patchProxyResult.isSupported) return (String) patchProxyResult.result;
        // Unlike the other three overrides, nothing is caught here, so exceptions from parsing,
        // lookup or the request reach the caller in their own types.
        Pair<String, String> splitUrl = splitUrl(url);
        String baseUrl = splitUrl.first;
        String appendPath = splitUrl.second;
        ICommonApi api = com.bytedance.ttnet.i.e.a(baseUrl, ICommonApi.class);
        // A null callback sends false as the last argument; otherwise the callback's a field is
        // passed as is.
        return (String) api.get(-1, appendPath, toHeaderList(headers), callback != null && callback.a).execute().e();
    }

    @Override
    public String a(String url, List<Pair<String, String>> params, Map<String, String> headers, k.a_2 callback) throws com.bytedance.common.utility.b_2 {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url, params, headers, callback}, this, changeQuickRedirect, false, 12427);
        if (patchProxyResult.isSupported) return (String) patchProxyResult.result;
        try {
            Pair<String, String> splitUrl = splitUrl(url);
            String baseUrl = splitUrl.first;
            String appendPath = splitUrl.second;
            ICommonApi api = com.bytedance.ttnet.i.e.a(baseUrl, ICommonApi.class);
            List<com.bytedance.retrofit2.b.b_2> headerList = toHeaderList(headers);
            Map<String, String> hashMap = new LinkedHashMap<>();
            // A LinkedHashMap keeps form fields in list order; a repeated key keeps its first
            // position but its last value, e.g. [(k,1),(j,2),(k,3)] sends k=3 then j=2, and null
            // params send an empty form.
            if (params != null) for (Pair<String, String> param : params) {
                hashMap.put(param.first, param.second);
            }
            return (String) api.postForm(-1, appendPath, hashMap, headerList, callback != null && callback.a).execute().e();
        } catch (Exception e) {
            // The two typed branches take an int status from the exception, via a() on one type
            // and c() on the other; anything else, including a failure before the request is sent,
            // gets status 0.
            if (e instanceof com.bytedance.frameworks.baselib.network.http.b.c_2) {
                int status = ((com.bytedance.frameworks.baselib.network.http.b.c_2) e).a();
                throw new com.bytedance.common.utility.b_2(status, e.getMessage());
            } else if (e instanceof com.bytedance.frameworks.baselib.network.http.cronet.a.c_2) {
                int status = ((com.bytedance.frameworks.baselib.network.http.cronet.a.c_2) e).c();
                throw new com.bytedance.common.utility.b_2(status, e.getMessage());
            } else {
                throw new com.bytedance.common.utility.b_2(0, e.getMessage());
            }
        }
    }

    @Override
    public String a(String url, byte[] bytes, Map<String, String> headers, k.a_2 callback) throws com.bytedance.common.utility.b_2 {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url, bytes, headers, callback}, this, changeQuickRedirect, false, 12429);
        if (patchProxyResult.isSupported) return (String) patchProxyResult.result;
        try {
            Pair<String, String> splitUrl = splitUrl(url);
            String baseUrl = splitUrl.first;
            String appendPath = splitUrl.second;
            ICommonApi api = com.bytedance.ttnet.i.e.a(baseUrl, ICommonApi.class);
            // Content-Type is removed from the caller's map, which stays changed after the call,
            // and passed with the bytes to com.bytedance.retrofit2.e.e instead, so it is not also
            // in the header list; with no headers or no such key that type is null.
            String contentType = null;
            if (headers != null) {
                contentType = headers.get("Content-Type");
                headers.remove("Content-Type");
            }
            List<com.bytedance.retrofit2.b.b_2> headerList = toHeaderList(headers);
            boolean withCookie = callback != null && callback.a;
            return (String) api.postData(-1, appendPath, new com.bytedance.retrofit2.e.e(contentType, bytes), headerList, withCookie).execute().e();
        } catch (Exception e) {
            if (e instanceof com.bytedance.frameworks.baselib.network.http.b.c_2) {
                int status = ((com.bytedance.frameworks.baselib.network.http.b.c_2) e).a();
                throw new com.bytedance.common.utility.b_2(status, e.getMessage());
            } else if (e instanceof com.bytedance.frameworks.baselib.network.http.cronet.a.c_2) {
                int status = ((com.bytedance.frameworks.baselib.network.http.cronet.a.c_2) e).c();
                throw new com.bytedance.common.utility.b_2(status, e.getMessage());
            } else {
                throw new com.bytedance.common.utility.b_2(0, e.getMessage());
            }
        }
    }

    @Override
    public byte[] b(String url, byte[] bytes, Map<String, String> headers, k.a_2 callback) throws com.bytedance.common.utility.b_2 {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url, bytes, headers, callback}, this, changeQuickRedirect, false, 12430);
        if (patchProxyResult.isSupported) return (byte[]) patchProxyResult.result;
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            Pair<String, String> splitUrl = splitUrl(url);
            String baseUrl = splitUrl.first;
            String appendPath = splitUrl.second;
            ICommonApi api = com.bytedance.ttnet.i.e.a(baseUrl, ICommonApi.class);
            String contentType = null;
            if (headers != null) {
                contentType = headers.get("Content-Type");
                headers.remove("Content-Type");
            }
            List<com.bytedance.retrofit2.b.b_2> headerList = toHeaderList(headers);
            boolean withCookie = callback != null && callback.a;
            g res = (g) api.postDataStream(-1, appendPath, new com.bytedance.retrofit2.e.e(contentType, bytes), headerList, withCookie).execute().e();
            inputStream = res.h_();
            // Copies in 1024-byte chunks until read returns -1; an empty stream gives an empty
            // array, not null.
            byte[] buffer = new byte[1024];
            int len = 0;
            outputStream = new ByteArrayOutputStream();
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            return outputStream.toByteArray();
        } catch (Exception e) {
            if (e instanceof com.bytedance.frameworks.baselib.network.http.b.c_2) {
                int status = ((com.bytedance.frameworks.baselib.network.http.b.c_2) e).a();
                throw new com.bytedance.common.utility.b_2(status, e.getMessage());
            } else {
                throw new com.bytedance.common.utility.b_2(0, e.getMessage());
            }
        } finally {
            // Runs on both the return and the throw paths; close failures are only printed, so
            // they never replace the returned bytes or the b_2 already being thrown.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
