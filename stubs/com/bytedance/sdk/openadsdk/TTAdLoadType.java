package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's load type. */
public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
