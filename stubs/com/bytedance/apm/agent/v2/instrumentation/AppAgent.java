// Stand-in for the APM SDK's application trace hook: logs each start step's time.
package com.bytedance.apm.agent.v2.instrumentation;

public class AppAgent {
    public static void onTrace(String method, boolean start) {
        ActivityAgent.onTrace("Application", method, start);
    }
}
