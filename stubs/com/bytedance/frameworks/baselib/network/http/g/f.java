package com.bytedance.frameworks.baselib.network.http.g;

import android.net.Uri;
import android.util.Pair;

import java.util.Map;

/** Stand-in for the network library's url splitter. */
public final class f {
    private f() {
    }

    /**
     * Splits url into (scheme://host[:port], path) and puts its query parameters into params
     * (when params is not null; otherwise the query stays on the path).
     */
    public static Pair<String, String> a(String url, Map<String, String> params) {
        Uri uri = Uri.parse(url);
        StringBuilder base = new StringBuilder();
        if (uri.getHost() != null) {
            if (uri.getScheme() != null) {
                base.append(uri.getScheme()).append("://");
            }
            base.append(uri.getHost());
            if (uri.getPort() > 0) {
                base.append(':').append(uri.getPort());
            }
        }
        String path = uri.getEncodedPath() == null ? "/" : uri.getEncodedPath();
        if (uri.getEncodedQuery() != null) {
            if (params != null) {
                for (String name : uri.getQueryParameterNames()) {
                    params.put(name, uri.getQueryParameter(name));
                }
            } else {
                path = path + "?" + uri.getEncodedQuery();
            }
        }
        return new Pair<>(base.toString(), path);
    }
}
