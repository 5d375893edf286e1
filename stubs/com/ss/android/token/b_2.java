package com.ss.android.token;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the token SDK's config builder: update interval, token on, safe domains. */
public class b_2 {
    long interval;
    boolean enabled;
    final List<String> domains = new ArrayList<>();

    public b_2 a(long intervalMillis) {
        interval = intervalMillis;
        return this;
    }

    public b_2 a(boolean tokenEnabled) {
        enabled = tokenEnabled;
        return this;
    }

    public b_2 a(List<String> safeDomains) {
        domains.addAll(safeDomains);
        return this;
    }
}
