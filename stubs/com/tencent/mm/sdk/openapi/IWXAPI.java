package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/** Stand-in for the old WeChat SDK's API object (WeChat is not present). */
public interface IWXAPI {
    /** Hands a WeChat response intent to the handler; true when it was one. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
