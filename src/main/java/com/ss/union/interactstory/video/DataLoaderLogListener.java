/*
 * Turns video data loader callbacks into debug log lines and answers the rest of the listener
 * contract with fixed empty values. Errors, notifications, log info and task progress are each
 * formatted into a message and passed to logMessage, which writes it through Logger.d under the
 * tag "ISDataLoaderListener". The fetch, auth, checksum, header and library callbacks return an
 * empty string, null or false, and the load progress, monitor and CDN log callbacks do nothing.
 * Each method that does work first passes its arguments to PatchProxy.proxy and returns at once
 * when the result reports isSupported, so its own body is skipped.
 */
package com.ss.union.interactstory.video;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.DataLoaderListener;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.utils.DataLoaderCDNLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DataLoaderLogListener implements DataLoaderListener {

    /**
     * Static and shared by all instances; every PatchProxy.proxy call in this class passes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DataLoaderLogListener() {
    }

    @Override
    public String apiStringForFetchVideoModel(Map<String, String> map, String videoId, Resolution resolution) {
        // Returns an empty string rather than null, unlike the auth, checksum and header
        // callbacks.
        return "";
    }

    @Override
    public String authStringForFetchVideoModel(String videoID, Resolution resolution) {
        return null;
    }

    @Override
    public void dataLoaderError(String key, int type, com.ss.ttvideoengine.utils.Error error) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{key, new Integer(type), error}, this, changeQuickRedirect, false, 10876);
        if (patchResult.isSupported) {
            return;
        }
        // Only the type and error.description reach the log; the key argument is dropped.
        logMessage("data loader type=" + type + ", error:" + error.description);
    }

    @Override
    public String getCheckSumInfo(String videoID) {
        return null;
    }

    @Override
    public HashMap<String, String> getCustomHttpHeaders(String videoID) {
        return null;
    }

    @Override
    public boolean loadLibrary(String path) {
        return false;
    }

    @Override
    public void onLoadProgress(DataLoaderHelper.DataLoaderTaskLoadProgress progress) {

    }

    @Override
    public void onLogInfoToMonitor(int monitorType, String valueInfo, JSONObject jsonObject) {
    }

    @Override
    public void onNotify(int notifyType, long vFormat, long playerTask, String key) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(notifyType), new Long(vFormat), new Long(playerTask), key}, this, changeQuickRedirect, false, 10873);
        if (patchResult.isSupported) {
            return;
        }
        // Notify type 2 is logged as a cache download speed, reading vFormat as bytes and
        // playerTask as milliseconds to match the MB/s label: 3145728 bytes over 1500 gives 3 /
        // 1500 * 1000 = 2.00000MB/s. The division is done in float, so a playerTask of 0 prints
        // Infinity (or NaN with 0 bytes) instead of throwing.
        if (notifyType == 2) {
            logMessage("缓存下载速度：" + String.format("%.5f", (((float) vFormat / 1024 / 1024) / playerTask * 1000)) + "MB/s");
        } else {
            // Every other notify type logs its raw values, with vFormat shown as code and
            // notifyType as what.
            logMessage("DataLoader onNotify:" + "info=" + key + ",code=" + vFormat + ",what=" + notifyType);

        }
    }

    /**
     * Single sink for every message in this class, so changing the tag or log call here changes
     * all of them.
     */
    private void logMessage(String msg) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10872);
        if (patchResult.isSupported) {
            return;
        }
        Logger.d("ISDataLoaderListener", msg);
    }

    @Override
    public void onNotifyCDNLog(DataLoaderCDNLog dataLoaderCDNLog) {
    }

    @Override
    public void onNotifyCDNLog(JSONObject jsonObject) {
    }

    @Override
    public void onLogInfo(int type, String msg, JSONObject jsonObject) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Integer(type), msg, jsonObject}, this, changeQuickRedirect, false, 10874);
        if (patchResult.isSupported) {
            return;
        }
        // Only the JSON payload is written; type and msg are not logged.
        logMessage("DataLoader onLogInfo:" + jsonObject.toString());
    }


    @Override
    public void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo progressInfo) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{progressInfo}, this, changeQuickRedirect, false, 10875);
        if (patchResult.isSupported) {
            return;
        }
        // Task type 1 is logged as a play task and type 2 as a preload task with the same fields;
        // any other type writes nothing. Sizes are cast to float and divided twice by 1024 before
        // concatenation, so an mMediaSize of 5242880 prints as 5.0MB.
        if (progressInfo.mTaskType == 1) {
            logMessage("play task progress:vid="
                    + progressInfo.mVideoId
                    + ",资源总大小:"
                    + (float) progressInfo.mMediaSize / 1024 / 1024 + "MB"
                    + ",已缓存大小："
                    + (float) progressInfo.mCacheSizeFromZero / 1024 / 1024 + "MB"
                    + ",缓存文件路径："
                    + progressInfo.mLocalFilePath
            );
        } else if (progressInfo.mTaskType == 2) {
            logMessage("preload task progress:vid="
                    + progressInfo.mVideoId
                    + ",资源总大小:"
                    + (float) progressInfo.mMediaSize / 1024 / 1024 + "MB"
                    + ",已缓存大小："
                    + (float) progressInfo.mCacheSizeFromZero / 1024 / 1024 + "MB"
                    + ",缓存文件路径："
                    + progressInfo.mLocalFilePath
            );
        }
    }
}
