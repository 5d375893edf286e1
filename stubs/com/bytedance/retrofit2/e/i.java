package com.bytedance.retrofit2.e;

import java.nio.charset.StandardCharsets;

/** Stand-in for the Retrofit fork's TypedString: UTF-8 text/plain. */
public class i extends e {
    public i(String value) {
        super("text/plain; charset=UTF-8", value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String toString() {
        return new String(c(), StandardCharsets.UTF_8);
    }
}
