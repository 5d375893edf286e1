// Stand-in for the router's other entry name: same as i.
package com.bytedance.router;

import android.content.Context;

public class Router {
    public static h buildRoute(Context context, String url) {
        return i.a(context, url);
    }

    public static h build(Context context, String url) {
        return i.a(context, url);
    }
}
