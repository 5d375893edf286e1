package com.bytedance.retrofit2.d;

import com.bytedance.retrofit2.b.c_2;
import com.bytedance.retrofit2.v;

/** Stand-in for the Retrofit fork's Interceptor: sees each request and may replace it. */
public interface a_2 {
    v intercept(a_3 chain) throws Exception;

    /** The chain: a() is the request so far, a(request) hands it to the next link. */
    interface a_3 {
        c_2 a();

        v a(c_2 request) throws Exception;
    }
}
