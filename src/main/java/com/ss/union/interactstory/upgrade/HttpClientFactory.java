package com.ss.union.interactstory.upgrade;

import android.os.SystemClock;
import android.util.Log;

import c.ab;
import c.w;
import c.z;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class HttpClientFactory {
    public static ChangeQuickRedirect patchRedirect;

    static w createHttpClient() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10040);
        if (result.isSupported) {
            return (w) result.result;
        }
        return (new w()).z().a(30L, TimeUnit.SECONDS).b(40L, TimeUnit.SECONDS).c(40L, TimeUnit.SECONDS).b(true).a(new c.t() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public ab a(c.t.a_2 chain) throws IOException {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, patchRedirect, false, 10039);
                if (result.isSupported) {
                    return (ab) result.result;
                }
                z request = chain.a();
                c.s up = request.a();
                String upStr = up == null ? "null" : up.toString();
                long st = SystemClock.elapsedRealtime();
                Log.i("HTTP", "Sending request " + upStr, (Throwable) null);

                ab response;
                try {
                    response = chain.a(request);
                } catch (IOException e) {
                    Log.e("HTTP", "Sending request " + upStr, e);
                    throw new IOException("proceed failed", e);
                }

                Log.i("HTTP", String.format("Received response for %s in %dms", upStr, SystemClock.elapsedRealtime() - st), (Throwable) null);
                return response;
            }
        }).a();
    }
}
