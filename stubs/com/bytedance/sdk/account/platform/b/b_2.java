package com.bytedance.sdk.account.platform.b;

/** Stand-in for the platform SDK's authorization error: a log id, c message, d code. */
public class b_2 {
    public String a;
    public String c;
    public int d;
}
