package com.bytedance.retrofit2.e;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for the Retrofit fork's TypedOutput: a request body. */
public interface h {
    /** Mime type, or null. */
    String a();

    long b();

    void a(OutputStream out) throws IOException;
}
