// Stand-in for the standard log tools: a(level) sets the lowest level written; b() debug,
// e() error lines go to android.util.Log.
package com.bytedance.android.standard.tools.c;

import android.util.Log;

public class a_2 {

    private static volatile int level = Log.INFO;

    public static void a(int minLevel) {
        level = minLevel;
    }

    public static void b(String tag, String msg) {
        if (level <= Log.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e("StandardTools", String.valueOf(msg));
    }
}
