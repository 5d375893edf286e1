package com.bytedance.retrofit2;

import com.bytedance.retrofit2.b.b_2;
import com.bytedance.retrofit2.b.d_2;

import java.util.List;

/** Stand-in for the Retrofit fork's SsResponse: the raw response and the converted body. */
public final class v<T> {
    private final d_2 raw;
    private final T body;

    public v(d_2 raw, T body) {
        this.raw = raw;
        this.body = body;
    }

    public d_2 a() {
        return raw;
    }

    public boolean b() {
        return raw.b() >= 200 && raw.b() < 300;
    }

    public List<b_2> c() {
        return raw.e();
    }

    public int d() {
        return raw.b();
    }

    /** The body, converted to the declared type. */
    public T e() {
        return body;
    }
}
