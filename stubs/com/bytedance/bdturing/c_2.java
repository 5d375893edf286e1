package com.bytedance.bdturing;

import android.content.Context;

/** Stand-in for the verification (captcha) SDK (shortened names): the captcha config and its builder. */
public class c_2 {
    public enum b_2 {
        REGION_CHINA, REGION_BOE
    }

    String appId;
    String appName;
    String appVersion;
    String deviceId;
    String installId;
    String language;
    String channel;
    b_2 region = b_2.REGION_CHINA;
    Context context;
    int challengeCode;

    public static class a_2 {
        private final c_2 config = new c_2();

        /** App id. */
        public a_2 a(String appId) {
            config.appId = appId;
            return this;
        }

        /** App name. */
        public a_2 b(String appName) {
            config.appName = appName;
            return this;
        }

        /** App version. */
        public a_2 c(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        /** Language. */
        public a_2 d(String language) {
            config.language = language;
            return this;
        }

        /** Channel. */
        public a_2 e(String channel) {
            config.channel = channel;
            return this;
        }

        /** Install id. */
        public a_2 f(String installId) {
            config.installId = installId;
            return this;
        }

        /** Device id. */
        public a_2 g(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        /** Region. */
        public a_2 a(b_2 region) {
            config.region = region;
            return this;
        }

        /** Context. */
        public a_2 a(Context context) {
            config.context = context;
            return this;
        }

        /** Challenge code; builds the config. */
        public c_2 c(int challengeCode) {
            config.challengeCode = challengeCode;
            return config;
        }
    }
}
