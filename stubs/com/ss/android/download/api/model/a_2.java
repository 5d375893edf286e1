package com.ss.android.download.api.model;

/** Stand-in for the download SDK: the host app's name and id, made by {@link a_3}. */
public class a_2 {
    public final String appName;
    public final String appId;

    a_2(String appName, String appId) {
        this.appName = appName;
        this.appId = appId;
    }

    public static class a_3 {
        private String appName;
        private String appId;

        public a_3 a(String appName) {
            this.appName = appName;
            return this;
        }

        public a_3 b(String appId) {
            this.appId = appId;
            return this;
        }

        public a_2 a() {
            return new a_2(appName, appId);
        }
    }
}
