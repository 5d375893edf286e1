// Stand-in for the hybrid monitor's debug switch.
package com.bytedance.android.monitor.e;

public class b_2 {

    public static volatile boolean debug;

    public static void a(boolean isDebug) {
        debug = isDebug;
    }
}
