package com.bytedance.sdk.bridge;

import java.util.Map;

/** Stand-in for the JS bridge SDK: an index of bridge methods the app's build generated. */
public interface SubscriberInfoIndex {
    void getSubscriberInfoMap(Map<Class<?>, SubscriberInfo> map, String bridgeName);

    /** Fills map with the bridge class names the index knows, keyed by name. */
    void getSubscriberClassMap(Map<String, Class<?>> map);
}
