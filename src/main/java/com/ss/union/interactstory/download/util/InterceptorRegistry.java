/*
 * Chooses how a download, given by downloadId, URL and header list, is served, and returns an i
 * connection. The first Interceptor in a static list, shared by every instance, whose
 * shouldIntercept accepts the URL and headers takes the call and also receives the downloadId.
 * Otherwise downloadDirectly sends the request itself, without the id, and wraps the response.
 * addInterceptor fills the list, and its order decides which interceptor wins when several match.
 * Most methods first pass their arguments to PatchProxy.proxy and return its result when
 * isSupported is true.
 */
package com.ss.union.interactstory.download.util;

import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.agilelogger.ALog;
import com.ss.android.socialbase.downloader.f.i;
import com.ss.android.socialbase.downloader.f.j;
import com.ss.android.socialbase.downloader.model.HttpHeader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class InterceptorRegistry implements j {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept in insertion order and scanned front to back. An entry equal to one already present is
     * not added again.
     */
    private static final List<Interceptor> interceptors = new ArrayList<>();

    /**
     * downloadId is boxed for PatchProxy and used only when an interceptor matches; the direct
     * path ignores it. Only the first matching interceptor runs, and its result, null included, is
     * returned unchanged.
     */
    @Override
    public i downloadWithConnection(int downloadId, String url, List<HttpHeader> list) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(downloadId), url, list}, this, changeQuickRedirect, false, 5976);
        if (result.isSupported) {
            return (i) result.result;
        }
        Interceptor matchedInterceptor = null;
        ALog.d("TTNetDownloadHttpServic", "downloadWithConnection: 拦截器数量=" + interceptors.size());
        for (Interceptor interceptor : interceptors) {
            if (interceptor.shouldIntercept(url, list)) {
                matchedInterceptor = interceptor;
                break;
            }
        }


        if (matchedInterceptor != null) {
            ALog.d("TTNetDownloadHttpServic", "downloadWithConnection: 此次下载由拦截器处理,url=" + url);
            return matchedInterceptor.intercept(downloadId, url, list);
        } else {
            ALog.d("TTNetDownloadHttpServic", "downloadWithConnection: 普通下载，url=" + url);
            return downloadDirectly(url, list);
        }
    }

    private i downloadDirectly(String url, List<HttpHeader> list) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, list}, this, changeQuickRedirect, false, 5977);
        if (result.isSupported) {
            return (i) result.result;
        }
        com.bytedance.frameworks.baselib.network.http.c_2 httpService = com.bytedance.ttnet.c_2.a("");
        com.bytedance.retrofit2.b.c_2.a_2 builder = new com.bytedance.retrofit2.b.c_2.a_2().a(url);

        // Headers named user-agent, in any letter case, are left out; a null or empty list adds
        // none.
        List<com.bytedance.retrofit2.b.b_2> headers = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (HttpHeader header : list) {
                if (!"user-agent".equalsIgnoreCase(header.a())) {
                    headers.add(new com.bytedance.retrofit2.b.b_2(header.a(), header.b()));
                }
            }
        }
        builder.a(headers);
        com.bytedance.retrofit2.b.e httpResult = httpService.a(builder.c());

        com.bytedance.retrofit2.b.d_2 response = httpResult.a();
        // No response throws IOException. A response with no body makes this method, and so
        // downloadWithConnection, return null.
        if (response == null)
            throw new IOException("can't get response");

        com.bytedance.retrofit2.e.g responseBody = response.d();
        if (responseBody == null) {
            return null;
        }

        InputStream inputStream = responseBody.h_();
        final InputStream decoded;
        com.bytedance.retrofit2.b.b_2 header = response.a("Content-Encoding");
        String encoding = header != null ? header.b() : "";
        // A gzip Content-Encoding, in any letter case, is unwrapped only when the stream is not
        // already a GZIPInputStream. A missing header gives an empty encoding, and the raw stream
        // is used.
        if ("gzip".equalsIgnoreCase(encoding) && !(inputStream instanceof GZIPInputStream)) {
            try {
                decoded = new GZIPInputStream(inputStream);
            } catch (IOException e) {
                try {
                    inputStream.close();
                } catch (Throwable ignored) {
                }
                httpResult.b();
                throw e;
            }
        } else {
            decoded = inputStream;
        }

        return new i() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public InputStream getInputStream() {
                return decoded;
            }

            @Override
            public String getResponseHeaderField(String name) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 5971);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // A missing header gives an empty string rather than null.
                com.bytedance.retrofit2.b.b_2 header = response.a(name);
                return header == null ? "" : header.b();
            }

            @Override
            public int getResponseCode() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5972);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                return response.b();
            }

            @Override
            public void cancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5973).isSupported) {
                    return;
                }
                httpResult.b();
            }

            // Closes only the decoded stream; for gzip, that also closes the raw stream it wraps.
            // Any Throwable from close is swallowed.
            @Override
            public void end() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5974).isSupported) {
                    return;
                }
                try {
                    decoded.close();
                } catch (Throwable ignored) {
                }
            }
        };
    }

    /**
     * A null argument throws NullPointerException at the log call, and a duplicate, by equals, is
     * ignored.
     */
    public static void addInterceptor(Interceptor interceptor) {
        if (PatchProxy.proxy(new Object[]{interceptor}, null, changeQuickRedirect, true, 5975).isSupported) {
            return;
        }
        Log.d("TTNetDownloadHttpServic", "addInterceptor: " + interceptor.getClass().getSimpleName());
        if (interceptors.contains(interceptor)) return;
        interceptors.add(interceptor);
    }

    /**
     * intercept is called only on the first interceptor whose shouldIntercept returns true, with
     * the same url and header list plus the downloadId.
     */
    public interface Interceptor {
        boolean shouldIntercept(String url, List<HttpHeader> list);

        i intercept(int downloadId, String url, List<HttpHeader> header);
    }
}
