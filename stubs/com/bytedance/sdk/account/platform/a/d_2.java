package com.bytedance.sdk.account.platform.a;

import android.app.Activity;

/** Stand-in for the Douyin authorization API: a for the newer Douyin app, b for the older one. */
public interface d_2 {
    boolean a(Activity activity, com.bytedance.sdk.account.platform.b.f request, com.bytedance.sdk.account.platform.b.a_2 listener);

    boolean b(Activity activity, com.bytedance.sdk.account.platform.b.f request, com.bytedance.sdk.account.platform.b.a_2 listener);
}
