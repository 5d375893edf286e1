// Stand-in for the settings SDK's config: context, storage factory and request service.
package com.bytedance.news.common.settings;

import android.content.Context;
import com.bytedance.news.common.settings.a.j;

public class b {

    public final Context context;
    public final j storageFactory;
    public final com.bytedance.news.common.settings.api.a requestService;

    b(a builder) {
        context = builder.context;
        storageFactory = builder.storageFactory;
        requestService = builder.requestService;
    }

    public static class a {
        Context context;
        j storageFactory;
        com.bytedance.news.common.settings.api.a requestService;

        public a a(Context context) {
            this.context = context;
            return this;
        }

        public a a(j factory) {
            storageFactory = factory;
            return this;
        }

        public a a(com.bytedance.news.common.settings.api.a service) {
            requestService = service;
            return this;
        }

        public b a() {
            return new b(this);
        }
    }
}
