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

    /** Reports eventName + "_click" with the button and the source. */
    public static void reportClick(String eventName, String buttonName, String source) {
        Bundle params = new Bundle();
        params.putString("button_name", buttonName);
        params.putString("source", source);
        reportEvent(eventName + "_click", params);
    }

    /** Reports eventName + "_show" with the source. */
    public static void reportShow(String eventName, String source) {
        Bundle params = new Bundle();
        params.putString("source", source);
        reportEvent(eventName + "_show", params);
    }
}
