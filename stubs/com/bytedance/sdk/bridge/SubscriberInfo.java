package com.bytedance.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the JS bridge SDK: the indexed bridge methods of one class, by bridge name. */
public class SubscriberInfo {
    private final Map<String, Analytics> methods = new HashMap<>();

    public void putMethodInfo(String name, Analytics info) {
        methods.put(name, info);
    }

    public Analytics getMethodInfo(String name) {
        return methods.get(name);
    }
}
