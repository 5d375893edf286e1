package com.bytedance.sdk.account.a.a;

/** Stand-in for the account SDK's logout response. */
public class c_2 extends b_2 {
}
