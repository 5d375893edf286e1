package com.bytedance.frameworks.baselib.network.http.cronet.a;

import java.io.IOException;

/** Stand-in for the Cronet request exception: c() is the status code. Not thrown by the OkHttp client. */
public class c_2 extends IOException {
    private final int status;

    public c_2(int status, String message) {
        super(message);
        this.status = status;
    }

    public int c() {
        return status;
    }
}
