// Stand-in for the common string utilities (short name): a() empty check.
package com.bytedance.common.utility;

public class n {
    public static boolean a(String s) {
        return s == null || s.length() == 0;
    }
}
