// Stand-in for the APM SDK's sampling config; f() gives its builder.
package com.bytedance.apm.config;

public class a_2 {

    final boolean a;
    final boolean b;
    final boolean c;
    final long interval;

    a_2(Builder builder) {
        a = builder.a;
        b = builder.b;
        c = builder.c;
        interval = builder.interval;
    }

    public static Builder f() {
        return new Builder();
    }

    public static class Builder {
        boolean a;
        boolean b;
        boolean c;
        long interval;

        public Builder a(boolean value) {
            a = value;
            return this;
        }

        public Builder b(boolean value) {
            b = value;
            return this;
        }

        public Builder c(boolean value) {
            c = value;
            return this;
        }

        public Builder a(long interval) {
            this.interval = interval;
            return this;
        }

        public a_2 a() {
            return new a_2(this);
        }
    }
}
