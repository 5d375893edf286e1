// Stand-in for the common thread utilities.
package com.bytedance.common.utility;

public class ThreadUtils {
    public static boolean isMainThread() {
        return o.a();
    }
}
