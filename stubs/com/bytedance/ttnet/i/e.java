package com.bytedance.ttnet.i;

import com.bytedance.retrofit2.d.a_2;
import com.bytedance.retrofit2.q;
import com.bytedance.zpf.adnetlibrary2.converter.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for TTNet's Retrofit factory: a(url, ...) makes a Retrofit for a base url, b(host) keeps
 * one per host, a(interceptor) adds an interceptor that every call runs first.
 */
public final class e {
    private static final List<a_2> GLOBAL = new CopyOnWriteArrayList<>();
    private static final Map<String, q> BY_HOST = new ConcurrentHashMap<>();

    private e() {
    }

    public static void a(a_2 interceptor) {
        if (interceptor != null && !GLOBAL.contains(interceptor)) {
            GLOBAL.add(interceptor);
        }
    }

    /** The interceptors added with a(interceptor), in order. */
    public static List<a_2> c() {
        return new ArrayList<>(GLOBAL);
    }

    public static q a(String baseUrl, List<a_2> interceptors, Object converterFactory, Object callAdapterFactory,
                      Object clientProvider) {
        com.google.gson.Gson gson = converterFactory instanceof GsonConverterFactory
                ? ((GsonConverterFactory) converterFactory).a() : null;
        return new q(baseUrl, interceptors, com.bytedance.ttnet.c_2.a(baseUrl), gson);
    }

    public static q b(String host) {
        if (host == null) {
            return null;
        }
        q retrofit = BY_HOST.get(host);
        if (retrofit == null) {
            retrofit = a(host, null, null, null, null);
            BY_HOST.put(host, retrofit);
        }
        return retrofit;
    }

    public static <T> T a(String baseUrl, Class<T> service) {
        q retrofit = b(baseUrl);
        return retrofit == null ? null : retrofit.a(service);
    }
}
