// Stand-in for the router's failure callback, given by the app.
package com.bytedance.router.c.a;

public abstract class b_2 {
    public abstract void a(c_2 status, com.bytedance.router.c_2 request, Exception exception);
}
