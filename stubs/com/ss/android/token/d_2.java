package com.ss.android.token;

import android.content.Context;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the token SDK: keeps its config and the safe domains. The token itself is sent
 * and kept by com.ss.android.account.token.a_2.
 */
public final class d_2 {
    private static final Set<String> SAFE_DOMAINS = new CopyOnWriteArraySet<>();
    private static volatile b_2 config;

    private d_2() {
    }

    public static void a(List<String> safeDomains) {
        if (safeDomains != null) {
            SAFE_DOMAINS.addAll(safeDomains);
        }
    }

    public static void a(Context context, b_2 tokenConfig) {
        config = tokenConfig;
        a(tokenConfig.domains);
    }
}
