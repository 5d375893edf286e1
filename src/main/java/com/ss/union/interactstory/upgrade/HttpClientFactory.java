/*
 * Builds the OkHttp client used for the upgrade download: a 30-second connect timeout, 40-second
 * read and write timeouts, retry on connection failure, and a logging interceptor. The interceptor
 * logs each request URL, the time until the response arrives, and any I/O failure. Each call
 * builds a new client, so no client state is shared between calls.
 */
package com.ss.union.interactstory.upgrade;

import android.os.SystemClock;
import android.util.Log;

import okhttp3.Response;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class HttpClientFactory {
    public static ChangeQuickRedirect patchRedirect;

    static OkHttpClient createHttpClient() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 10040);
        if (result.isSupported) {
            return (OkHttpClient) result.result;
        }
        return (new OkHttpClient()).newBuilder().connectTimeout(30L, TimeUnit.SECONDS).readTimeout(40L, TimeUnit.SECONDS).writeTimeout(40L, TimeUnit.SECONDS).retryOnConnectionFailure(true).addInterceptor(new okhttp3.Interceptor() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{chain}, this, patchRedirect, false, 10039);
                if (result.isSupported) {
                    return (Response) result.result;
                }
                Request request = chain.request();
                okhttp3.HttpUrl up = request.url();
                // The URL is turned into text once, so every later log line uses the same string.
                String upStr = up == null ? "null" : up.toString();
                // elapsedRealtime is a monotonic clock, so the measured duration is not affected
                // by wall-clock changes.
                long st = SystemClock.elapsedRealtime();
                Log.i("HTTP", "Sending request " + upStr, (Throwable) null);

                Response response;
                try {
                    response = chain.proceed(request);
                } catch (IOException e) {
                    Log.e("HTTP", "Sending request " + upStr, e);
                    // The failure is logged and then rethrown wrapped, with the original as its
                    // cause, so callers still receive an IOException.
                    throw new IOException("proceed failed", e);
                }

                // proceed returns once the response headers arrive, so the logged time does not
                // include reading the body.
                Log.i("HTTP", String.format("Received response for %s in %dms", upStr, SystemClock.elapsedRealtime() - st), (Throwable) null);
                return response;
            }
        }).build();
    }
}
