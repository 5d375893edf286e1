package com.bytedance.sdk.account.a;

/** Stand-in for the account SDK's listener registry: a(listener) adds an account event listener. */
public interface d_2 {
    void a(b_2 listener);
}
