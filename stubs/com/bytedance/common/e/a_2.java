// Stand-in for the web settings helper: shows or hides the zoom buttons.
package com.bytedance.common.e;

import android.webkit.WebSettings;

public class a_2 {
    public static void a(WebSettings settings, boolean displayZoomControls) {
        settings.setDisplayZoomControls(displayZoomControls);
    }
}
