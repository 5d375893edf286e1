package com.bytedance.retrofit2.b;

import java.io.IOException;

/** Stand-in for the Retrofit fork's raw client call: a() executes it, b() cancels it. */
public interface e {
    d_2 a() throws IOException;

    void b();
}
