package com.bytedance.sdk.bridge;

/** Stand-in for the JS bridge SDK: its lazy config (app id, version, device id). */
public class d_2 {
    public final int appId;
    public final String appVersion;
    public final String deviceId;

    d_2(int appId, String appVersion, String deviceId) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
    }

    public static class a_2 {
        private int appId;
        private String appVersion;
        private String deviceId;

        public a_2 a(int appId) {
            this.appId = appId;
            return this;
        }

        public a_2 a(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public a_2 b(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public d_2 a() {
            return new d_2(appId, appVersion, deviceId);
        }
    }
}
