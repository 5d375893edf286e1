package com.bytedance.ttnet.i;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Stand-in for TTNet's util: a(throwable) is its stack trace. */
public final class f {
    private f() {
    }

    public static String a(Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        StringWriter out = new StringWriter();
        throwable.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
