package com.ss.union.interactstory.util;

import android.os.Bundle;

import com.ss.union.interactstory.utils.EventUtils;

/**
 * Reports an analytics event with its parameters.
 */
public class EventReporter {

    private EventReporter() {
    }

    public static void reportEvent(String eventName, Bundle params) {
        EventUtils.reportBundle(eventName, params);
    }
}
