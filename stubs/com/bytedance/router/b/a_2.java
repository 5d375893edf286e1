// Stand-in for the router's interceptor: a(request) tells whether it applies, a(context, request)
// handles the request and returns true to stop the route.
package com.bytedance.router.b;

import android.content.Context;
import com.bytedance.router.c_2;

public interface a_2 {
    boolean a(c_2 request);

    boolean a(Context context, c_2 request);
}
