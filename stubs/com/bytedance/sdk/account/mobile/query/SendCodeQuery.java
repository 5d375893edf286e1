package com.bytedance.sdk.account.mobile.query;

/** Stand-in for the account SDK's send-code query. */
public class SendCodeQuery extends com.bytedance.sdk.account.e.a.c_2 {
}
