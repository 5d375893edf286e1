// Stand-in for the settings SDK's lazy config: the app id.
package com.bytedance.news.common.settings;

public class d {

    public final String id;

    d(a builder) {
        id = builder.id;
    }

    public static class a {
        String id;

        public a a(String id) {
            this.id = id;
            return this;
        }

        public d a() {
            return new d(this);
        }
    }
}
