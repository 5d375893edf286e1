package com.bytedance.sdk.account.a.a;

/** Stand-in for the account SDK's plain callback: a(response) gets the answer, failed or not. */
public abstract class a_2<T extends b_2> {
    public abstract void a(T response);
}
