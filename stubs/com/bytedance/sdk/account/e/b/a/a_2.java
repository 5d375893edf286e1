package com.bytedance.sdk.account.e.b.a;

import com.bytedance.sdk.account.a.a.b_2;
import com.bytedance.sdk.account.a.a.d_2;

/** Stand-in for the account SDK's register-by-SMS callback: d(response) on success, a(response, code) on failure. */
public abstract class a_2 extends com.bytedance.sdk.account.a.b.c<d_2<com.bytedance.sdk.account.e.a.a_2>> {
    @Override
    @SuppressWarnings("unchecked")
    public void e(b_2 response) {
        d((d_2<com.bytedance.sdk.account.e.a.a_2>) response);
    }

    public abstract void d(d_2<com.bytedance.sdk.account.e.a.a_2> response);
}
