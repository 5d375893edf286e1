/*
 * Turns a count into a short label: negatives become "0", counts below 1000 print as they are,
 * counts below 10000 print tenths of W, and larger counts print whole W.
 */
package com.ss.union.interactstory.userprofile.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Locale;

public class CountFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 以“万”(W)为单位格式化数量，最多显示到99W
    public static String formatCount(int count) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(count)}, null, changeQuickRedirect, true, 10202);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        if (count < 0) {
            return "0";
        }
        if (count < 1000) {
            return count + "";
        }
        if (count < 10000) {
            // Integer division truncates to the tenth, for example 4567 gives 4 and "0.4W", and
            // 9999 gives "0.9W".
            return String.format(Locale.CHINA, "0.%dW", count / 1000);
        }
        // For example 123456 gives 12 and "12W", while 2000000 gives 200, which the cap turns into
        // "99W".
        return String.format(Locale.CHINA, "%dW", Math.min(count / 10000, 99));
    }
}
