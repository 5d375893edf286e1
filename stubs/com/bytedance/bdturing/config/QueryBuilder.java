package com.bytedance.bdturing.config;

import android.app.Activity;

import com.bytedance.bdturing.BdTuring;
import com.bytedance.bdturing.BdTuringConfig;

/** Stand-in for the verification (captcha) SDK: starts a verification query string (type, subtype and the config's ids). */
public class QueryBuilder {
    public static StringBuilder build(int type, String subtype, Activity activity) {
        StringBuilder sb = new StringBuilder("type=").append(type).append("&subtype=").append(subtype);
        BdTuringConfig config = BdTuring.getInstance().getConfig();
        if (config != null) {
            if (config.getAppId() != null) {
                sb.append("&aid=").append(config.getAppId());
            }
            if (config.getDeviceId() != null) {
                sb.append("&did=").append(config.getDeviceId());
            }
        }
        return sb;
    }
}
