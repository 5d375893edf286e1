package com.bytedance.sdk.account.a.b;

/** Stand-in for the account SDK's device login callback. */
public abstract class d_2 extends c<com.bytedance.sdk.account.a.d.e> {
}
