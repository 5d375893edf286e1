package com.bytedance.sdk.account.a.a;

/**
 * Stand-in for the account SDK's base response: b success, d error code, f error message,
 * g the server's message, i the server's code, o error detail.
 */
public class b_2 {
    public boolean b;
    public int d;
    public String f;
    public String g;
    public int i;
    public String o;
}
