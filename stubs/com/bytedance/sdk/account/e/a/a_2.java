package com.bytedance.sdk.account.e.a;

/** Stand-in for the account SDK's register-by-SMS query: g is the user. */
public class a_2 extends c_2 {
    public com.ss.android.account.c_2 g;
}
