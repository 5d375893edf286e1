package com.bytedance.sdk.openadsdk;

import org.json.JSONObject;

/** Stand-in for the ad SDK's download event logger the host registers. */
public interface TTDownloadEventLogger {
    void onEvent(JSONObject event);

    void onV3Event(JSONObject event);

    boolean shouldFilterOpenSdkLog();
}
