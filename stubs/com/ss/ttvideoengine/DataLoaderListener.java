package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.DataLoaderCDNLog;
import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the video engine's data loader (cache) listener. */
public interface DataLoaderListener {
    String apiStringForFetchVideoModel(Map<String, String> map, String videoId, Resolution resolution);

    String authStringForFetchVideoModel(String videoId, Resolution resolution);

    void dataLoaderError(String key, int type, Error error);

    String getCheckSumInfo(String videoId);

    HashMap<String, String> getCustomHttpHeaders(String videoId);

    boolean loadLibrary(String path);

    void onLoadProgress(DataLoaderHelper.DataLoaderTaskLoadProgress progress);

    void onLogInfoToMonitor(int monitorType, String valueInfo, JSONObject json);

    void onNotify(int notifyType, long value, long playerTask, String key);

    void onNotifyCDNLog(DataLoaderCDNLog log);

    void onNotifyCDNLog(JSONObject json);

    void onLogInfo(int type, String msg, JSONObject json);

    void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo info);
}
