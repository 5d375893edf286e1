package com.bytedance.frameworks.baselib.network.http.b;

import java.io.IOException;

/** Stand-in for the network library's HTTP status exception: a() is the status code. */
public class c_2 extends IOException {
    private final int status;

    public c_2(int status, String message) {
        super(message);
        this.status = status;
    }

    public int a() {
        return status;
    }
}
