/*
 * Answers the network library's dependency callbacks from one lazily created instance. It supplies
 * the context, config servers, host suffixes and service domains, and forwards shared-cookie host
 * lists. The context and app id come from BaseNetConfig, so BaseNetConfig.init must run first. A
 * GET helper resolves a q instance for the URL, runs INetworkApi.doGet through execute and returns
 * the result of e(). Most other hooks are empty or return fixed values.
 */
package com.bytedance.zpf.adnetlibrary2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.frameworks.baselib.network.http.g.f;
import com.bytedance.retrofit2.b_2;
import com.bytedance.retrofit2.q;
import com.bytedance.retrofit2.v;
import com.bytedance.ttnet.INetworkApi;
import com.bytedance.ttnet.d_2;
import com.bytedance.ttnet.i.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BaseNetDepend implements d_2 {

    //region Module TTNet Depend Business Logic

    private static volatile BaseNetDepend sInstance;

    /**
     * Double-checked locking: the volatile field lets the unlocked check see a fully built
     * instance. The locked re-check stops two threads from each creating one.
     */
    public static BaseNetDepend inst() {
        if (sInstance == null) {
            synchronized (BaseNetDepend.class) {
                if (sInstance == null) {
                    sInstance = new BaseNetDepend();
                }
            }
        }
        return sInstance;
    }

    private BaseNetDepend() {
    }

    @Override
    public Context getContext() {
        return BaseNetConfig.getAppContext().getContext();
    }

    @Override
    public void onShareCookieConfigUpdated(String cookieConfig) {
        // A null or empty config is ignored. Each non-empty entry loses one leading dot if it is
        // longer than one character. For example, ".a.example,,b.example" gives [a.example,
        // b.example], while a lone "." stays ".". A config made only of commas splits into
        // nothing, so an empty list is still passed on.
        if (!TextUtils.isEmpty(cookieConfig)) {
            List<String> shareCookieHostList = new ArrayList<>();
            String[] hostArray = cookieConfig.split(",");
            if (hostArray.length > 0) {
                for (String host : hostArray) {
                    if (!TextUtils.isEmpty(host)) {
                        if (host.length() > 1 && host.startsWith(".")) {
                            host = host.substring(1);
                        }
                        shareCookieHostList.add(host);
                    }
                }
            }
            com.ss.android.token.d_2.a(shareCookieHostList);
        }
    }

    public String executeGet(int strLen, String url) throws Exception {
        // longParams and voidGet are both false, so no headers are forwarded.
        return doExecuteGet(false, false, strLen, url);
    }

    public String doExecuteGet(boolean longParams, boolean voidGet, int strLen, String url)
            throws Exception {
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        // f.a fills headers and returns a pair. Its first part selects the q instance and its
        // second part is the path passed to doGet.
        Pair<String, String> res = f.a(url, headers);
        String urlHost = res.first;
        String urlPath = res.second;
        String response = null;
        q retrofit = e.b(urlHost);
        if (retrofit != null) {
            INetworkApi api = retrofit.a(INetworkApi.class);
            if (api != null) {
                // The headers are passed only when voidGet is true; otherwise null goes in their
                // place.
                b_2<String> call = api.doGet(longParams, strLen, urlPath, voidGet ? headers : null, null, null);
                if (call != null) {
                    v<String> resp = call.execute();
                    if (resp != null) {
                        response = resp.e();
                    }
                }
            }
        }
        // The result is null when no q instance exists or any step returns null. Exceptions from
        // execute propagate to the caller.
        return response;
    }

    public int checkHttpRequestException(Throwable e, String[] logTagBuilder) {
        return com.ss.android.common.applog.v.a(e, logTagBuilder);
    }

    @Override
    public boolean isPrivateApiAccessEnabled() {
        return false;
    }

    @Override
    public String[] getConfigServers() {
        // A new array is built on each call, so changing one returned array does not affect later
        // calls.
        return new String[]{
                "dm.news-app.example", "dm-hl.news-app.example", "dm-lq.news-app.example",
                "dm.parent-company.example"};
    }

    /**
     * @return key is host, value is reverse key
     */
    public Map<String, String> getHostReverseMap() {
        // LinkedHashMap keeps insertion order, so iteration gives i, si, isub, ichannel, log, mon.
        // For example, ib.api-service.example maps to "i".
        Map<String, String> hostReverseMap = new LinkedHashMap<>();
        hostReverseMap.put(BaseConstant.API_HOST_I, "i");
        hostReverseMap.put(BaseConstant.API_HOST_SI, "si");
        hostReverseMap.put(BaseConstant.API_HOST_API, "isub");
        hostReverseMap.put(BaseConstant.API_HOST_SRV, "ichannel");
        hostReverseMap.put(BaseConstant.API_HOST_LOG, "log");
        hostReverseMap.put(BaseConstant.API_HOST_MON, "mon");
        return hostReverseMap;
    }

    @Override
    public int getAppId() {
        return BaseNetConfig.getAppContext().i();
    }

    @Override
    public void mobOnEvent(Context context, String serviceName, String tag, JSONObject json) {

    }

    @Override
    public Map<String, String> getTTNetServiceDomainMap() {
        // A HashMap has no defined iteration order. The boe value begins with a dot.
        Map<String, String> domains = new HashMap<>();
        domains.put("httpdns", "dig.dns-service.example");
        domains.put("netlog", "crash.api-service.example");
        domains.put("boe", ".boe-gateway.internal.example");
        return domains;
    }

    @Override
    public boolean isCronetPluginInstalled() {
        return true;
    }

    public String getApiIHostPrefix() {
        // Matches the first label of BaseConstant.API_HOST_I.
        return "ib";
    }

    @Override
    public String getHostSuffix() {
        // This is the suffix shared by every host in BaseConstant.
        return ".api-service.example";
    }

    @Override
    public ArrayList<String> getCookieFlushPathList() {
        return null;
    }

    @Override
    public String getShareCookieMainDomain() {
        return ".api-service.example";
    }

    @Override
    public String getProviderString(Context context, String key, String defaultValue) {
        // key and defaultValue are ignored: this method returns null, and getProviderInt returns
        // -1.
        return null;
    }

    @Override
    public int getProviderInt(Context context, String key, int defaultValue) {
        return -1;
    }

    @Override
    public void monitorLogSend(String eventName, JSONObject json) {
    }

    public void onNetConfigUpdate(JSONObject config, boolean dynamicModified) {
    }

    @Override
    public void onAppConfigUpdated(Context context, JSONObject data) {
    }

    @Override
    public void onColdStartFinish() {
    }

    @Override
    public void saveMapToProvider(Context context, Map<String, ?> newMap) {
    }

    @Override
    public String getCdnHostSuffix() {
        return ".static-cdn.example";
    }
    //endregion
}
