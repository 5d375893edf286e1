package com.bytedance.frameworks.baselib.network.a;

/** Stand-in for the CDN bandwidth sampler; no samples here. */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    /** Measured bandwidth, kbps; -1 = unknown. */
    public double c() {
        return -1;
    }
}
