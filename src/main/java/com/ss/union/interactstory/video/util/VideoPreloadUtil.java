/*
 * Queues background preloading of a video in TTVideoEngine and logs how each preload ends.
 * addPreloadTask reads the id from d() and a key from p() of the given b_2 and passes them to
 * startPreload, which builds a PreloaderVidItem, attaches a PreloadCallbackListener and a
 * PreloaderVidItemListener, and queues it with TTVideoEngine.addTask. Results come back through
 * PreloadCallbackListener into onPreloadInfo, which logs success or failure; no state is kept
 * between calls.
 */
package com.ss.union.interactstory.video.util;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.agilelogger.ALog;
import com.ss.android.videoshop.d.b_2;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.PreloaderVidItem;
import com.ss.ttvideoengine.PreloaderVidItemListener;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;

import java.util.List;
import java.util.Map;

public class VideoPreloadUtil {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void addPreloadTask(b_2 videoInfo, Resolution resolution, long preloadSize) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{videoInfo, resolution, new Long(preloadSize)}, null, changeQuickRedirect, true, 11310);
        if (patchResult.isSupported) {
            return;
        }

        String videoId = videoInfo.d();
        // A null or empty id stops here, so no task is queued and nothing is logged.
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        ALog.d("VideoPreloadUtil", "addPreloadTask: videoID :" + videoId);

        // The string from p() becomes cacheKey, which authString later returns.
        startPreload(videoId, videoInfo.p(), videoInfo, resolution, preloadSize);

    }

    private static void startPreload(String videoID, String cacheKey, b_2 videoInfo, Resolution resolution, long preloadSize) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{videoID, cacheKey, videoInfo, resolution, new Long(preloadSize)}, null, changeQuickRedirect, true, 11308);
        if (patchResult.isSupported) {
            return;
        }

        // resolution and preloadSize come straight from addPreloadTask without any checks.
        PreloaderVidItem item = new PreloaderVidItem(videoID, resolution, preloadSize, false);
        item.setCallBackListener(new PreloadCallbackListener(videoID));
        // The anonymous listener captures videoInfo and cacheKey, so both stay reachable for as
        // long as the item holds the listener.
        item.mListener = new PreloaderVidItemListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onUsingUrlInfos(List<VideoInfo> list) {
            }

            @Override
            public String apiString(Map<String, String> params, String videoId, int type) {
                PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{params, videoId, new Integer(type)}, this, changeQuickRedirect, false, 11307);
                if (patchResult.isSupported) {
                    return (String) patchResult.result;
                }
                // Delegates to the datasource b_2.a with the request type, the captured videoInfo
                // and the engine's params.
                return com.ss.android.videoshop.datasource.b_2.a(type, videoInfo, params);
            }

            @Override
            public String authString(String videoID, int type) {
                // The same cacheKey is returned whatever videoID and type are passed.
                return cacheKey;
            }
        };


        // Both listeners are set before addTask, so they are in place for any callback the engine
        // makes for this item.
        TTVideoEngine.addTask(videoID, item);
    }

    /**
     * Called from PreloadCallbackListener for each callback; keys 2 and 3 are logged and any other
     * key is ignored.
     */
    static final void onPreloadInfo(String videoId, final PreLoaderItemCallBackInfo infoItem) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{videoId, infoItem}, null, changeQuickRedirect, true, 11309);
        if (patchResult.isSupported) {
            return;
        }

        int what = infoItem.getKey();
        switch (what) {
            case 2: {
                // Success is logged only when preloadDataInfo is present, together with its local
                // file path.
                if (infoItem.preloadDataInfo != null) {
                    ALog.d("VideoPreloadUtil", "视频预加载成功:vid=" + videoId + ",存储路径" + infoItem.preloadDataInfo.mLocalFilePath);
                }
            }
            break;

            case 3: {
                // The failure line omits the video id; only the error description is written.
                if (infoItem.preloadError != null) {
                    ALog.d("VideoPreloadUtil", "视频预加载失败:" + "" + infoItem.preloadError.description);
                }
            }
            break;
        }
    }
}
