package com.ss.android.socialbase.monitor;

import android.content.Context;

/** Stand-in for the download SDK's monitor: the host app's values. */
public interface b_2 {
    Context getContext();

    /** App id. */
    String a();

    /** Device id. */
    String b();

    /** Channel. */
    String c();

    /** Version code. */
    long d();

    /** Version name. */
    String e();

    /** Package name. */
    String f();

    /** Tags. */
    String[] g();
}
