package com.bytedance.sdk.bridge.api;

/** Stand-in for the JS bridge SDK: the host's service the SDK asks for its config. */
public interface BridgeService {
    com.bytedance.sdk.bridge.b_2 initBridgeConfig();

    void initBridgeSDK();

    void reportErrorInfo(String eventName, String errorMsg);

    com.bytedance.sdk.bridge.d_2 initBridgeLazyConfig();
}
