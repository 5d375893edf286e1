/*
 * Static helpers that send GET and POST requests and add common parameters to maps and URLs. Each
 * request helper passes the URL through f.a. It uses the first element of the returned pair to
 * pick a cached INetworkApi and the second as the URL to send, then runs call.execute() and lets
 * any exception propagate. A helper returns null without sending when no INetworkApi is found. The
 * common-parameter helpers hand params or the URL to com.ss.android.common.applog.v.a with level
 * L0 or L1, chosen from UnionEnvSettings, a level code or the URL path. Methods return the result
 * of PatchProxy.proxy instead whenever it reports isSupported.
 */
package com.ss.union.net.interactstory;

import android.util.LruCache;
import android.util.Pair;

import com.bytedance.frameworks.baselib.network.http.g.f;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.e.i;
import com.bytedance.retrofit2.q;
import com.bytedance.retrofit2.v;
import com.bytedance.ttnet.INetworkApi;
import com.ss.union.core.UnionEnvSettings;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InteractRequests {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Holds at most four INetworkApi instances, keyed by the object com.bytedance.ttnet.i.e.b
     * returns for a host. The least recently used one is evicted when a fifth is added.
     */
    private static LruCache<q, INetworkApi> apiCache = new LruCache<>(4);

    public static String get(String url, Map<String, String> datas, List<com.bytedance.retrofit2.b.b_2> headers, boolean useBdAccountCookies) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, datas, headers, new Byte(useBdAccountCookies ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 12413);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The same datas map goes to f.a and to doGet, so any entries f.a puts into it travel with
        // the request.
        Pair<String, String> core = f.a(url, datas);
        String host = core.first;
        String newUrl = core.second;
        INetworkApi api = resolveApi(host);
        if (api == null) {
            return null;
        }
        // Integer.MAX_VALUE fills the second doGet argument, after the caller's flag.
        com.bytedance.retrofit2.b_2<String> call = api.doGet(useBdAccountCookies, Integer.MAX_VALUE, newUrl, datas, headers, null);
        v<String> response = call.execute();
        return response.e();
    }

    public static v get(int useCookieType, String url, List<com.bytedance.retrofit2.b.b_2> headers) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(useCookieType), url, headers}, null, quickRedirect, true, 12415);
        if (result.isSupported) {
            return (v) result.result;
        }
        // Starts empty; whatever f.a adds to it is passed on to doGet as the parameter map.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        Pair<String, String> core = f.a(url, params);
        String host = core.first;
        String newUrl = core.second;
        INetworkApi api = resolveApi(host);
        if (api == null) {
            return null;
        }
        com.bytedance.retrofit2.b_2<String> call = api.doGet(false, useCookieType, newUrl, params, headers, null);
        return call.execute();
    }

    public static v post(int useCookieType, String url, Map<String, String> headersMap, List<com.bytedance.retrofit2.b.b_2> headers) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(useCookieType), url, headersMap, headers}, null, quickRedirect, true, 12419);
        if (result.isSupported) {
            return (v) result.result;
        }
        // Unlike postText, this passes useCookieType through and puts headersMap in the position
        // that postText uses for its form.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        Pair<String, String> core = f.a(url, params);
        String host = core.first;
        String newUrl = core.second;
        INetworkApi api = resolveApi(host);
        if (api == null) {
            return null;
        }
        com.bytedance.retrofit2.b_2<String> call = api.doPost(useCookieType, newUrl, params, headersMap, headers, null);
        return call.execute();
    }

    public static String postText(String url, Map<String, String> params, Map<String, String> form, List<com.bytedance.retrofit2.b.b_2> headers, boolean useBdAccountCookies) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, params, form, headers, new Byte(useBdAccountCookies ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 12421);
        if (result.isSupported) {
            return (String) result.result;
        }
        Pair<String, String> core = f.a(url, params);
        String host = core.first;
        String newUrl = core.second;
        INetworkApi api = resolveApi(host);
        // Runs before the null check on api, so form gains common parameters in place even when
        // nothing is sent.
        if (useBdAccountCookies) {
            addCommonParams(form, true);
        }
        if (api == null) {
            return null;
        }
        // Integer.MAX_VALUE takes the slot where post passes useCookieType.
        com.bytedance.retrofit2.b_2<String> call = api.doPost(Integer.MAX_VALUE, newUrl, params, form, headers, null);
        v<String> response = call.execute();
        return response.e();
    }

    public static v<String> postMultiPart(int useCookieType, String url, String name, String filePath, Map<String, String> postData, List<com.bytedance.retrofit2.b.b_2> headerList) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(useCookieType), url, name, filePath, postData, headerList}, null, quickRedirect, true, 12414);
        if (result.isSupported) {
            return (v) result.result;
        }
        // A raw LinkedHashMap, so the i-wrapped values and the com.bytedance.retrofit2.e.f file
        // part share one map, kept in insertion order.
        Map data = new LinkedHashMap<>();
        if (postData != null && !postData.isEmpty()) {
            for (Map.Entry<String, String> entry : postData.entrySet()) {
                data.put(entry.getKey(), new i(entry.getValue()));
            }
        }
        // Added last. If name equals a postData key, the file part replaces that value but keeps
        // the key's original position, because LinkedHashMap keeps insertion order when a key is
        // put again.
        data.put(name, new com.bytedance.retrofit2.e.f(null, new File(filePath)));
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        Pair<String, String> core = f.a(url, params);
        String host = core.first;
        String newUrl = core.second;
        INetworkApi api = resolveApi(host);
        if (api == null) {
            return null;
        }
        com.bytedance.retrofit2.b_2<String> call = api.postMultiPart(useCookieType, newUrl, params, data, headerList);
        return call.execute();
    }

    public static void addCommonParams(Map<String, String> params, boolean isRiskyUrl) {
        if (PatchProxy.proxy(new Object[]{params, new Byte(isRiskyUrl ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 12416).isSupported) {
            return;
        }
        // Passes L0 only after isAgreeAll; otherwise passes L1.
        if (!UnionEnvSettings.getInstance().isAgreeAll()) {
            com.ss.android.common.applog.v.a(params, isRiskyUrl, com.bytedance.a.a_2.L1);
        } else {
            com.ss.android.common.applog.v.a(params, isRiskyUrl, com.bytedance.a.a_2.L0);
        }
    }

    public static void addDefaultCommonParams(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, null, quickRedirect, true, 12412).isSupported) {
            return;
        }
        // Always uses L1 with isRiskyUrl set to true, whatever isAgreeAll says.
        com.ss.android.common.applog.v.a(params, true, com.bytedance.a.a_2.L1);
    }

    public static void addCommonParamsByLevel(Map<String, String> params, boolean isRiskyUrl, int leevlCode) {
        if (PatchProxy.proxy(new Object[]{params, new Byte(isRiskyUrl ? (byte) 1 : (byte) 0), new Integer(leevlCode)}, null, quickRedirect, true, 12422).isSupported) {
            return;
        }
        // Only 0 selects L0; any other code, for example 1, 2 or -1, selects L1.
        if (leevlCode == 0) {
            com.ss.android.common.applog.v.a(params, isRiskyUrl, com.bytedance.a.a_2.L0);
        } else {
            com.ss.android.common.applog.v.a(params, isRiskyUrl, com.bytedance.a.a_2.L1);
        }
    }

    public static String appendCommonParams(String url, boolean useCache) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, new Byte(useCache ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 12418);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Without full agreement every URL gets L1, even an alert path.
        if (!UnionEnvSettings.getInstance().isAgreeAll()) {
            return com.ss.android.common.applog.v.a(url, useCache, com.bytedance.a.a_2.L1);
        }
        for (String path : AlertApiListener.alertPaths) {
            // This is a substring match anywhere in the URL. With agreement,
            // ".../service/2/app_alert_rules?id=1" contains "/service/2/app_alert" and so gets L0
            // on the first path checked.
            if (url.contains(path)) {
                return com.ss.android.common.applog.v.a(url, useCache, com.bytedance.a.a_2.L0);
            }
        }
        return com.ss.android.common.applog.v.a(url, useCache, com.bytedance.a.a_2.L1);
    }

    private static INetworkApi resolveApi(String host) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{host}, null, quickRedirect, true, 12411);
        if (result.isSupported) {
            return (INetworkApi) result.result;
        }
        q retrofit = com.bytedance.ttnet.i.e.b(host);
        INetworkApi restApi = apiCache.get(retrofit);
        if (restApi == null) {
            restApi = retrofit.a(INetworkApi.class);
            // LruCache.put throws on a null value, so a null result is not cached and is looked up
            // again on the next call for that host.
            if (null != restApi) {
                apiCache.put(retrofit, restApi);
            }
        }
        return restApi;
    }
}
