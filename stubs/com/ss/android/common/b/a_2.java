// Stand-in for the analytics SDK's bundle event entry: events go to the event logger.
package com.ss.android.common.b;

import android.os.Bundle;
import com.ss.android.common.event.EventLogger;

public class a_2 {
    public static void a(String event, Bundle params) {
        EventLogger.onEvent(event, params);
    }
}
