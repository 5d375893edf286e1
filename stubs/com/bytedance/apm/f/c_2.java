// Stand-in for the APM SDK's trace config; a_2 is its builder.
package com.bytedance.apm.f;

public class c_2 {

    final boolean b;
    final boolean a;
    final boolean c;
    final long interval;

    c_2(a_2 builder) {
        b = builder.b;
        a = builder.a;
        c = builder.c;
        interval = builder.interval;
    }

    public static class a_2 {
        boolean a;
        boolean b;
        boolean c;
        long interval;

        public a_2 a() {
            a = true;
            return this;
        }

        public a_2 b() {
            b = true;
            return this;
        }

        public a_2 c() {
            c = true;
            return this;
        }

        public a_2 a(long interval) {
            this.interval = interval;
            return this;
        }

        public c_2 d() {
            return new c_2(this);
        }
    }
}
