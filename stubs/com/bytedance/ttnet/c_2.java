package com.bytedance.ttnet;

import com.bytedance.retrofit2.b.b_2;
import com.bytedance.retrofit2.b.d_2;
import com.bytedance.retrofit2.e.e;
import com.bytedance.retrofit2.e.h;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Stand-in for TTNet's client provider: a(url) gives the http client, here one OkHttp client for
 * every host (cookies kept in memory). a() is the Cronet init error, none here.
 */
public final class c_2 {
    private static final OkHttpClient OK_HTTP = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .cookieJar(new MemoryCookieJar())
            .build();

    private static final com.bytedance.frameworks.baselib.network.http.c_2 CLIENT = c_2::newCall;

    private c_2() {
    }

    public static com.bytedance.frameworks.baselib.network.http.c_2 a(String url) {
        return CLIENT;
    }

    public static String a() {
        return null;
    }

    public static OkHttpClient b() {
        return OK_HTTP;
    }

    private static com.bytedance.retrofit2.b.e newCall(com.bytedance.retrofit2.b.c_2 request) throws IOException {
        Request.Builder builder = new Request.Builder().url(redirect(request.b()));
        for (b_2 header : request.c()) {
            if (header.a() != null && header.b() != null) {
                builder.addHeader(header.a(), header.b());
            }
        }
        RequestBody body = null;
        h out = request.d();
        if (out != null) {
            Buffer buffer = new Buffer();
            out.a(buffer.outputStream());
            body = RequestBody.create(out.a() == null ? null : MediaType.parse(out.a()), buffer.readByteArray());
        }
        builder.method(request.a(), body);
        final Call call = OK_HTTP.newCall(builder.build());
        return new com.bytedance.retrofit2.b.e() {
            @Override
            public d_2 a() throws IOException {
                try (Response response = call.execute()) {
                    List<b_2> headers = new ArrayList<>();
                    Headers h = response.headers();
                    for (int i = 0; i < h.size(); i++) {
                        headers.add(new b_2(h.name(i), h.value(i)));
                    }
                    ResponseBody responseBody = response.body();
                    e typed = null;
                    if (responseBody != null) {
                        MediaType type = responseBody.contentType();
                        typed = new e(type == null ? null : type.toString(), responseBody.bytes());
                    }
                    return new d_2(response.request().url().toString(), response.code(), response.message(), headers, typed);
                }
            }

            @Override
            public void b() {
                call.cancel();
            }
        };
    }

    /**
     * With the system property ttnet.redirect set (a base url on this machine), a request to any
     * other host goes there instead, same path and query; no request leaves this machine.
     */
    private static String redirect(String url) {
        String target = System.getProperty("ttnet.redirect");
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.get(url);
        if (target == null || target.isEmpty() || "127.0.0.1".equals(parsed.host()) || "localhost".equals(parsed.host())) {
            return url;
        }
        okhttp3.HttpUrl to = okhttp3.HttpUrl.get(target);
        return parsed.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }

    /** Cookies kept per host for the process's life. */
    private static final class MemoryCookieJar implements okhttp3.CookieJar {
        private final List<okhttp3.Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(okhttp3.HttpUrl url, List<okhttp3.Cookie> list) {
            for (okhttp3.Cookie cookie : list) {
                for (int i = cookies.size() - 1; i >= 0; i--) {
                    okhttp3.Cookie old = cookies.get(i);
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())) {
                        cookies.remove(i);
                    }
                }
                cookies.add(cookie);
            }
        }

        @Override
        public synchronized List<okhttp3.Cookie> loadForRequest(okhttp3.HttpUrl url) {
            List<okhttp3.Cookie> matching = new ArrayList<>();
            for (okhttp3.Cookie cookie : cookies) {
                if (cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
            return matching;
        }
    }
}
