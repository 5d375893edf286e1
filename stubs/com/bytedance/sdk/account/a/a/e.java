package com.bytedance.sdk.account.a.a;

/** Stand-in for the account SDK's user response (third-party login): j is the user. */
public class e extends b_2 {
    public com.ss.android.account.c_2 j;
}
