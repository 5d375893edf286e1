package com.bytedance.sdk.account.k;

import org.json.JSONObject;

/** Stand-in for the account SDK's response util: a(json) tells a successful answer. */
public final class a {
    private a() {
    }

    public static boolean a(JSONObject json) {
        return json != null && ("success".equals(json.optString("message")) || json.optInt("code", -1) == 0);
    }
}
