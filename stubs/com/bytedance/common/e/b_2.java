// Stand-in for the web settings helper: turns JavaScript on or off.
package com.bytedance.common.e;

import android.util.Log;
import android.webkit.WebSettings;

public class b_2 {
    public static void a(WebSettings settings, boolean enabled) {
        try {
            settings.setJavaScriptEnabled(enabled);
        } catch (Throwable t) {
            Log.w("SSWebSettings", "setJavaScriptEnabled failed", t);
        }
    }
}
