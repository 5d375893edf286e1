/*
 * Interceptor that copies the entries of the outgoing request from origin.c(), appends environment
 * flags from UnionEnvSettings, and forwards a rebuilt request down the chain. When
 * PatchProxy.proxy reports isSupported, its result is returned and chain.a is never called.
 */
package com.ss.union.net.header;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.b.b_2;
import com.bytedance.retrofit2.b.c_2;
import com.bytedance.retrofit2.v;
import com.ss.union.core.UnionEnvSettings;

import java.util.ArrayList;
import java.util.List;

public class CommonHeaderInterceptor implements com.bytedance.retrofit2.d.a_2 {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public v intercept(com.bytedance.retrofit2.d.a_2.a_3 chain) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, quickRedirect, false, 12431);
        if (result.isSupported) {
            return (v) result.result;
        }
        com.bytedance.retrofit2.b.c_2 origin = chain.a();
        // A fresh ArrayList, so the appends below never touch the list returned by origin.c().
        List<b_2> headers = new ArrayList<>(origin.c());
        // String.valueOf turns the boolean into "true" or "false".
        headers.add(new b_2("filter-plugin", String.valueOf(UnionEnvSettings.getInstance().isEnabled())));
        headers.add(new b_2("filter-cg", String.valueOf(UnionEnvSettings.getInstance().isAvailable())));
        //ppe
        String ppeChannel = UnionEnvSettings.getInstance().getPpeChannel();
        // TextUtils.isEmpty treats both null and "" as empty, so the two extra entries are sent
        // only for a non-empty channel.
        if (!TextUtils.isEmpty(ppeChannel)) {
            headers.add(new b_2("x-use-ppe", "1"));
            headers.add(new b_2("x-tt-env", ppeChannel));
        }
        c_2 newRequest = origin.l().a(headers).c();
        return chain.a(newRequest);
    }
}
