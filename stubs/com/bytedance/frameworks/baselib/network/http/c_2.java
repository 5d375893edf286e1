package com.bytedance.frameworks.baselib.network.http;

import com.bytedance.retrofit2.b.e;

import java.io.IOException;

/** Stand-in for the network library's http client: a(request) makes a raw call. */
public interface c_2 {
    e a(com.bytedance.retrofit2.b.c_2 request) throws IOException;
}
