package com.bytedance.retrofit2.b;

import com.bytedance.retrofit2.e.h;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the Retrofit fork's client Request: method, url, headers and body. a_2 builds it. */
public final class c_2 {
    private final String method;
    private final String url;
    private final List<b_2> headers;
    private final h body;

    c_2(a_2 builder) {
        method = builder.method;
        url = builder.url;
        headers = Collections.unmodifiableList(new ArrayList<>(builder.headers));
        body = builder.body;
    }

    public String a() {
        return method;
    }

    public String b() {
        return url;
    }

    public List<b_2> c() {
        return headers;
    }

    public h d() {
        return body;
    }

    /** First header of that name (ignoring case), or null. */
    public b_2 a(String name) {
        for (b_2 header : headers) {
            if (header.a().equalsIgnoreCase(name)) {
                return header;
            }
        }
        return null;
    }

    /** A builder holding this request's values. */
    public a_2 l() {
        a_2 builder = new a_2();
        builder.method = method;
        builder.url = url;
        builder.headers = new ArrayList<>(headers);
        builder.body = body;
        return builder;
    }

    public static final class a_2 {
        String method = "GET";
        String url;
        List<b_2> headers = new ArrayList<>();
        h body;

        public a_2 a(String url) {
            this.url = url;
            return this;
        }

        /** GET. */
        public a_2 a() {
            method = "GET";
            body = null;
            return this;
        }

        /** HEAD. */
        public a_2 b() {
            method = "HEAD";
            body = null;
            return this;
        }

        public a_2 a(String method, h body) {
            this.method = method;
            this.body = body;
            return this;
        }

        /** POST with this body. */
        public a_2 a(h body) {
            return a("POST", body);
        }

        public a_2 a(List<b_2> headers) {
            this.headers = headers == null ? new ArrayList<b_2>() : new ArrayList<>(headers);
            return this;
        }

        public c_2 c() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }
            return new c_2(this);
        }
    }
}
