/*
 * Interceptor that, only in the test environment, attaches the android.webkit CookieManager cookie
 * for one fixed host to GET requests. All other requests pass through unchanged.
 */
package com.ss.union.net.interactstory;

import android.webkit.CookieManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.b.b_2;
import com.bytedance.retrofit2.v;
import com.ss.union.net.NetConfig;

import java.util.ArrayList;
import java.util.List;

public class CookieInterceptor implements com.bytedance.retrofit2.d.a_2 {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public v intercept(com.bytedance.retrofit2.d.a_2.a_3 chain) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, quickRedirect, false, 12406);
        if (result.isSupported) {
            return (v) result.result;
        }
        com.bytedance.retrofit2.b.c_2 origin = chain.a();
        // "GET".equals is case-sensitive and tolerates null, so a method of "get" or null skips
        // the cookie.
        if (NetConfig.isTestEnv() && "GET".equals(origin.a())) {
            List<b_2> headers = new ArrayList<>(origin.c());
            String cookie = CookieManager.getInstance().getCookie("https://interactive-fiction-boe.example");
            headers.add(new b_2("Cookie", cookie));
            // origin is replaced by the rebuilt request, so the single chain.a call below forwards
            // whichever request applies.
            origin = origin.l().a(headers).c();
        }
        return chain.a(origin);
    }
}
