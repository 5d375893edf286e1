// Stand-in for the router's full-named entry: same as i.
package com.bytedance.router;

import android.content.Context;

public class SmartRouter {
    public static h buildRoute(Context context, String url) {
        return i.a(context, url);
    }
}
