package com.bytedance.sdk.account.a.d;

/** Stand-in for the account SDK's device (visitor) login response: j is the user. */
public class e extends com.bytedance.sdk.account.a.a.b_2 {
    public com.ss.android.account.c_2 j;
}
