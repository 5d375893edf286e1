package com.bytedance.sdk.account.platform.b;

import android.os.Bundle;

/** Stand-in for the platform SDK's authorization listener: a(bundle with auth_code) or b(error). */
public abstract class a_2 {
    public abstract void a(Bundle response);

    public abstract void b(b_2 error);
}
