// Stand-in for the router's URL rewrite hook: a(url) may map a URL before it is resolved.
package com.bytedance.router.a;

public abstract class a_2 {
    public String a(String url) {
        return url;
    }
}
