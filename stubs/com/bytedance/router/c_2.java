// Stand-in for the router's request: c() the route ("//host/path"), h() the intent with extras and
// flags, d()/e() the enter/exit animations, f() the request code (Integer.MIN_VALUE for none).
package com.bytedance.router;

import android.content.Intent;

public class c_2 {

    final String route;
    final String url;
    final Intent intent;
    final int enterAnim;
    final int exitAnim;
    final int requestCode;

    c_2(String route, String url, Intent intent, int enterAnim, int exitAnim, int requestCode) {
        this.route = route;
        this.url = url;
        this.intent = intent;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.requestCode = requestCode;
    }

    public String c() {
        return route;
    }

    public Intent h() {
        return intent;
    }

    public int d() {
        return enterAnim;
    }

    public int e() {
        return exitAnim;
    }

    public int f() {
        return requestCode;
    }

    @Override
    public String toString() {
        return url;
    }
}
