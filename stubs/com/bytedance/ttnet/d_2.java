package com.bytedance.ttnet;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/** Stand-in for TTNet's app dependency (what the app tells the network library). */
public interface d_2 {
    Context getContext();

    void onShareCookieConfigUpdated(String cookieConfig);

    boolean isPrivateApiAccessEnabled();

    String[] getConfigServers();

    int getAppId();

    void mobOnEvent(Context context, String serviceName, String tag, JSONObject json);

    Map<String, String> getTTNetServiceDomainMap();

    boolean isCronetPluginInstalled();

    String getHostSuffix();

    ArrayList<String> getCookieFlushPathList();

    String getShareCookieMainDomain();

    String getProviderString(Context context, String key, String defaultValue);

    int getProviderInt(Context context, String key, int defaultValue);

    void monitorLogSend(String eventName, JSONObject json);

    void onAppConfigUpdated(Context context, JSONObject data);

    void onColdStartFinish();

    void saveMapToProvider(Context context, Map<String, ?> newMap);

    String getCdnHostSuffix();
}
