package com.bytedance.ttnet.b;

import android.content.Context;

/** Stand-in for TTNet's config: h() tells whether Cronet is on (never, here). */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a(Context context) {
        return INSTANCE;
    }

    public boolean h() {
        return false;
    }
}
