package com.bytedance.sdk.account.a.a;

/** Stand-in for the account SDK's mobile API response: j is the query with its result. */
public class d_2<T> extends b_2 {
    public T j;
}
