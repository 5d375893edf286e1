package com.bytedance.sdk.account.api.call;

/** Stand-in for the account SDK's API response (long name of a.a.d_2; the stand-in answers with it). */
public class ApiResponse<T> extends com.bytedance.sdk.account.a.a.d_2<T> {
}
