// Stand-in for the common collection utilities (short name): a() empty check.
package com.bytedance.common.utility.collection;

import java.util.Collection;

public class b_2 {
    public static boolean a(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
