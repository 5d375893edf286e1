package com.bytedance.sdk.account.platform.douyin;

/** Stand-in for the Douyin platform's service config (passed to platform.b.c_2.a). */
public class b_2 {
}
