/*
 * Answers a request for a URL and header list with a g result. The first HeadInterceptor in a
 * static list, shared by every instance, whose shouldIntercept accepts the pair handles the
 * request. When none does, downloadDirectly sends the request itself and wraps the response in an
 * anonymous i object. addInterceptor fills the list, and its order decides which interceptor wins
 * when several match. Most methods first pass their arguments to PatchProxy.proxy and return its
 * result when isSupported is true.
 */
package com.ss.union.interactstory.download.util;

import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.agilelogger.ALog;
import com.ss.android.socialbase.downloader.f.g;
import com.ss.android.socialbase.downloader.f.h;
import com.ss.android.socialbase.downloader.f.i;
import com.ss.android.socialbase.downloader.model.HttpHeader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class HeadInterceptorRegistry implements h {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept in insertion order; a() scans it front to back.
     */
    private static final List<HeadInterceptor> interceptors = new ArrayList<>();

    /**
     * Only the first matching interceptor is used, even when later ones would also accept, and its
     * result, null included, is returned as is. With an empty list every call goes to
     * downloadDirectly.
     */
    @Override
    public g a(String url, List<HttpHeader> list) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, list}, this, changeQuickRedirect, false, 5969);
        if (result.isSupported) {
            return (g) result.result;
        }
        HeadInterceptor matchedInterceptor = null;
        ALog.d("TTNetDownloadHeadHttpSe", "downloadWithConnection: 拦截器数量=" + interceptors.size());
        for (HeadInterceptor interceptor : interceptors) {
            if (interceptor.shouldIntercept(url, list)) {
                matchedInterceptor = interceptor;
                break;
            }
        }

        if (matchedInterceptor != null) {
            ALog.d("TTNetDownloadHeadHttpSe", "downloadWithConnection: 此次下载由拦截器处理,url=" + url);
            return matchedInterceptor.intercept(url, list);
        } else {
            ALog.d("TTNetDownloadHeadHttpSe", "downloadWithConnection: 普通下载，url=" + url);
            return downloadDirectly(url, list);
        }
    }

    /**
     * Copies each caller header except user-agent, compared without regard to case, into the
     * request; a null or empty list adds none. A missing response throws IOException, while a
     * response without a body returns null.
     */
    private g downloadDirectly(String url, List<HttpHeader> list) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, list}, this, changeQuickRedirect, false, 5968);
        if (result.isSupported) {
            return (g) result.result;
        }
        com.bytedance.frameworks.baselib.network.http.c_2 httpService = com.bytedance.ttnet.c_2.a("");
        com.bytedance.retrofit2.b.c_2.a_2 builder = new com.bytedance.retrofit2.b.c_2.a_2().b().a(url);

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
        if (response == null)
            throw new IOException("can't get response");

        com.bytedance.retrofit2.e.g responseBody = response.d();
        if (responseBody == null) {
            return null;
        }

        InputStream inputStream = responseBody.h_();
        final InputStream decoded;
        // A missing Content-Encoding header counts as an empty encoding, so the raw stream is
        // used. Gzip is unwrapped only when the stream is not already a GZIPInputStream, which
        // keeps it from being decoded twice.
        com.bytedance.retrofit2.b.b_2 header = response.a("Content-Encoding");
        String encoding = header != null ? header.b() : "";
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
                PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 5964);
                if (result.isSupported) {
                    return (String) result.result;
                }
                // A header absent from the response gives an empty string rather than null.
                com.bytedance.retrofit2.b.b_2 header = response.a(name);
                return header == null ? "" : header.b();
            }

            @Override
            public int getResponseCode() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5965);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                return response.b();
            }

            @Override
            public void cancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5966).isSupported) {
                    return;
                }
                httpResult.b();
            }

            // Closes the decoded stream and then the stream from a second responseBody.h_() call.
            // If the first close throws, the second is skipped, and any Throwable is swallowed.
            @Override
            public void end() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5967).isSupported) {
                    return;
                }
                try {
                    decoded.close();
                    responseBody.h_().close();
                } catch (Throwable ignored) {
                }
            }
        };
    }

    /**
     * A null argument throws NullPointerException at the log call before anything is added. An
     * interceptor already in the list, by equals, is ignored, so adding it twice leaves its
     * position unchanged.
     */
    public static void addInterceptor(HeadInterceptor headInterceptor) {
        if (PatchProxy.proxy(new Object[]{headInterceptor}, null, changeQuickRedirect, true, 5970).isSupported) {
            return;
        }
        Log.d("TTNetDownloadHeadHttpSe", "addInterceptor: " + headInterceptor.getClass().getSimpleName());
        if (interceptors.contains(headInterceptor)) return;
        interceptors.add(headInterceptor);
    }

    /**
     * shouldIntercept is asked of each registered interceptor in order. intercept is then called,
     * with the same url and header list, only on the first one that returns true.
     */
    public interface HeadInterceptor {
        boolean shouldIntercept(String url, List<HttpHeader> list);

        g intercept(String url, List<HttpHeader> header);
    }
}
