// Stand-in for the cloud-message SDK entry: keeps the log-file collector for a remote log request.
package com.monitor.cloudmessage;

import com.monitor.cloudmessage.a.c_2;

public class a_2 {

    private static volatile c_2 collector;

    public static void a(c_2 logCollector) {
        collector = logCollector;
    }
}
