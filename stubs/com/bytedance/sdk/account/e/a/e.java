package com.bytedance.sdk.account.e.a;

/** Stand-in for the account SDK's SMS login query: e is the user. */
public class e extends c_2 {
    public com.ss.android.account.c_2 e;
}
