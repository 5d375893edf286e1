package com.bytedance.sdk.account.a;

/** Stand-in for the account SDK's account event listener. */
public interface b_2 {
    void a(a_2 event);
}
