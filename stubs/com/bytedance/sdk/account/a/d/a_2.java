package com.bytedance.sdk.account.a.d;

/** Stand-in for the account SDK's cancel-deletion response. */
public class a_2 extends com.bytedance.sdk.account.a.a.b_2 {
}
