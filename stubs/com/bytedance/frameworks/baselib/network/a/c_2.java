package com.bytedance.frameworks.baselib.network.a;

/** Stand-in for the network bandwidth sampler; no samples here. */
public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 b() {
        return INSTANCE;
    }

    /** Measured bandwidth, kbps; -1 = unknown. */
    public double c() {
        return -1;
    }
}
