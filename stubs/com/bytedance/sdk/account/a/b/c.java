package com.bytedance.sdk.account.a.b;

import com.bytedance.sdk.account.a.a.b_2;

/** Stand-in for the account SDK's typed callback: e(response) on success, a(response, code) on failure. */
public abstract class c<T extends b_2> {
    public abstract void e(b_2 response);

    public abstract void a(T response, int errorCode);
}
