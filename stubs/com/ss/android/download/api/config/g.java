package com.ss.android.download.api.config;

import java.util.Map;

/** Stand-in for the download SDK: the app's HTTP executor for the SDK's own requests. */
public interface g {
    void execute(String method, String url, Map<String, Object> params, q callback);

    void postBody(String url, byte[] content, String contentType, int sslHash, q callback);
}
