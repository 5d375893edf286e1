package com.bytedance.retrofit2.e;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the Retrofit fork's TypedInput: a body read as a stream. */
public interface g {
    /** Mime type, or null. */
    String a();

    long b();

    InputStream h_() throws IOException;
}
