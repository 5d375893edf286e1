// Stand-in for the memory monitor's config; i() gives its builder.
package com.bytedance.memory.f;

public class a_2 {

    public static Builder i() {
        return new Builder();
    }

    public static class Builder {
        public a_2 a() {
            return new a_2();
        }
    }
}
