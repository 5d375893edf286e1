package com.bytedance.sdk.bridge.js.spec.e;

/** Stand-in for the JS bridge SDK: page visibility events sent to the page. */
public enum a_2 {
    VISIBLE("visible"), INVISIBLE("invisible");

    private final String eventName;

    a_2(String eventName) {
        this.eventName = eventName;
    }

    /** Event name. */
    public String a() {
        return eventName;
    }
}
