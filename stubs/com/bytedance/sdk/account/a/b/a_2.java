package com.bytedance.sdk.account.a.b;

/** Stand-in for the account SDK's cancel-deletion callback. */
public abstract class a_2 extends c<com.bytedance.sdk.account.a.d.a_2> {
}
