// Stand-in for the common network client that SDKs use: the app sets the implementation with
// a(client); a_2 carries per-request options (a: send cookies).
package com.bytedance.common.utility;

import android.util.Pair;
import java.util.List;
import java.util.Map;

public abstract class k {

    public static class a_2 {
        public boolean a;
    }

    private static volatile k instance;

    public static void a(k client) {
        instance = client;
    }

    public static k a() {
        return instance;
    }

    public abstract String a(String url, Map<String, String> headers, a_2 options) throws Exception;

    public abstract String a(String url, List<Pair<String, String>> params, Map<String, String> headers,
            a_2 options) throws b_2;

    public abstract String a(String url, byte[] body, Map<String, String> headers, a_2 options) throws b_2;

    public abstract byte[] b(String url, byte[] body, Map<String, String> headers, a_2 options) throws b_2;
}
