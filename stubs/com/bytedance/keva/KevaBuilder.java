// Stand-in for the Keva key-value store's set-up: the context the stores open their files with.
package com.bytedance.keva;

import android.content.Context;

public class KevaBuilder {

    private static final KevaBuilder INSTANCE = new KevaBuilder();
    volatile Context context;

    public static KevaBuilder getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
