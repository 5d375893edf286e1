package com.ixigua.common.meteor.a;

import com.ixigua.common.meteor.b.a_2;

/** Stand-in for the barrage library: an event (1000 shown, 1001 gone) with its item and line. */
public class f {
    private final int type;
    private final a_2 data;
    private final Object extra;

    public f(int type, a_2 data, Object extra) {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }

    public int b() {
        return type;
    }

    public a_2 c() {
        return data;
    }

    public Object d() {
        return extra;
    }
}
