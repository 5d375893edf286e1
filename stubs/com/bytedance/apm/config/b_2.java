// Stand-in for the APM SDK's init config; t() gives its builder a_2.
package com.bytedance.apm.config;

import com.bytedance.apm.f.c_2;

public class b_2 {

    public final boolean debug;
    public final String processName;

    b_2(a_2 builder) {
        debug = builder.debug;
        processName = builder.processName;
    }

    public static a_2 t() {
        return new a_2();
    }

    public static class a_2 {
        boolean debug;
        boolean enabled;
        String processName;
        int cacheSize;
        c_2 trace;
        com.bytedance.apm.config.a_2 sampling;

        public a_2 b(boolean debug) {
            this.debug = debug;
            return this;
        }

        public a_2 a(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public a_2 a(c_2 trace) {
            this.trace = trace;
            return this;
        }

        public a_2 a(com.bytedance.apm.config.a_2 sampling) {
            this.sampling = sampling;
            return this;
        }

        public a_2 a(String processName) {
            this.processName = processName;
            return this;
        }

        public a_2 a(int cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
