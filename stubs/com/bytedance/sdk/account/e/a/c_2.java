package com.bytedance.sdk.account.e.a;

/** Stand-in for the account SDK's mobile query base: n is the server's message on failure. */
public class c_2 {
    public String n;
}
