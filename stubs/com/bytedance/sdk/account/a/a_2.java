package com.bytedance.sdk.account.a;

/** Stand-in for the account SDK's account event: a is its type (1 = logged out, 2 = session expired). */
public class a_2 {
    public final int a;

    public a_2(int type) {
        this.a = type;
    }
}
