package com.bytedance.sdk.bridge;

/** Stand-in for the JS bridge SDK: its config (whether bridge names ignore a namespace). */
public class b_2 {
    private final boolean ignoreNameSpace;

    b_2(boolean ignoreNameSpace) {
        this.ignoreNameSpace = ignoreNameSpace;
    }

    public boolean isIgnoreNameSpace() {
        return ignoreNameSpace;
    }

    public static class a_2 {
        private boolean ignoreNameSpace;

        public a_2 a(Boolean ignoreNameSpace) {
            this.ignoreNameSpace = ignoreNameSpace != null && ignoreNameSpace;
            return this;
        }

        public b_2 a() {
            return new b_2(ignoreNameSpace);
        }
    }
}
