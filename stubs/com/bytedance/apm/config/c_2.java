// Stand-in for the APM SDK's start config; a() gives its builder.
package com.bytedance.apm.config;

import com.bytedance.apm.core.b_2;
import com.bytedance.memory.MemoryWidget;
import java.util.ArrayList;
import java.util.List;

public class c_2 {

    public final int aid;
    public final String deviceId;
    public final String channel;
    public final com.bytedance.apm.g.a_2 logListener;
    public final com.bytedance.apm.g.b_2 stateListener;
    public final com.bytedance.apm.g.c_2 trimListener;
    public final b_2 paramsProvider;
    public final List<Object> widgets;

    c_2(Builder builder) {
        aid = builder.aid;
        deviceId = builder.deviceId;
        channel = builder.channel;
        logListener = builder.logListener;
        stateListener = builder.stateListener;
        trimListener = builder.trimListener;
        paramsProvider = builder.paramsProvider;
        widgets = builder.widgets;
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        int aid;
        String deviceId;
        String channel;
        String token;
        String versionCode;
        long delay;
        boolean a;
        boolean b;
        boolean c;
        boolean d;
        com.bytedance.apm.g.a_2 logListener;
        com.bytedance.apm.g.b_2 stateListener;
        com.bytedance.apm.g.c_2 trimListener;
        b_2 paramsProvider;
        final List<Object> widgets = new ArrayList<>();

        public Builder a(int aid) {
            this.aid = aid;
            return this;
        }

        public Builder a(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder b(String token) {
            this.token = token;
            return this;
        }

        public Builder c(String versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder d(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder a(com.bytedance.apm.g.a_2 listener) {
            logListener = listener;
            return this;
        }

        public Builder a(com.bytedance.apm.g.b_2 listener) {
            stateListener = listener;
            return this;
        }

        public Builder a(com.bytedance.apm.g.c_2 listener) {
            trimListener = listener;
            return this;
        }

        public Builder a(b_2 provider) {
            paramsProvider = provider;
            return this;
        }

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

        public Builder d(boolean value) {
            d = value;
            return this;
        }

        public Builder a(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder a(MemoryWidget widget) {
            widgets.add(widget);
            return this;
        }

        public Builder a(com.monitor.cloudmessage.b_2 widget) {
            widgets.add(widget);
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
