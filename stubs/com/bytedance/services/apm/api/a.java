// Stand-in for the APM "ensure" helper under its other short name; same as a_2.
package com.bytedance.services.apm.api;

public class a {
    public static void a(String msg) {
        a_2.a(msg);
    }
}
