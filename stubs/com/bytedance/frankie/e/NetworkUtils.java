// Stand-in for the hot-fix SDK's network holder: one shared OkHttp client.
package com.bytedance.frankie.e;

import okhttp3.OkHttpClient;

public class NetworkUtils {

    private static final NetworkUtils INSTANCE = new NetworkUtils();
    private final OkHttpClient client = new OkHttpClient();

    public static NetworkUtils getInstance() {
        return INSTANCE;
    }

    public OkHttpClient b() {
        return client;
    }
}
