package com.bytedance.sdk.account.e.a;

/** Stand-in for the account SDK's send-code query (short name). */
public class f extends com.bytedance.sdk.account.mobile.query.SendCodeQuery {
}
