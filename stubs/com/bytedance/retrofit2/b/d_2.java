package com.bytedance.retrofit2.b;

import com.bytedance.retrofit2.e.g;

import java.util.Collections;
import java.util.List;

/** Stand-in for the Retrofit fork's client Response: url, status, reason, headers, body. */
public final class d_2 {
    private final String url;
    private final int status;
    private final String reason;
    private final List<b_2> headers;
    private final g body;

    public d_2(String url, int status, String reason, List<b_2> headers, g body) {
        this.url = url;
        this.status = status;
        this.reason = reason;
        this.headers = headers == null ? Collections.<b_2>emptyList() : headers;
        this.body = body;
    }

    public String a() {
        return url;
    }

    public b_2 a(String name) {
        for (b_2 header : headers) {
            if (header.a().equalsIgnoreCase(name)) {
                return header;
            }
        }
        return null;
    }

    public int b() {
        return status;
    }

    public String c() {
        return reason;
    }

    public g d() {
        return body;
    }

    public List<b_2> e() {
        return headers;
    }
}
