/*
 * Binds one video id to a preload item's callbacks: VideoPreloadUtil.startPreload creates one per
 * item, and each preloadItemInfo call is forwarded with that id to VideoPreloadUtil.onPreloadInfo,
 * which logs the outcome.
 */
package com.ss.union.interactstory.video.util;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.ttvideoengine.IPreLoaderItemCallBackListener;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;

public final class PreloadCallbackListener implements IPreLoaderItemCallBackListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final String videoId;

    PreloadCallbackListener(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public void preloadItemInfo(PreLoaderItemCallBackInfo precallBackInfo) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{precallBackInfo}, this, changeQuickRedirect, false, 11306);
        if (patchResult.isSupported) {
            return;
        }
        VideoPreloadUtil.onPreloadInfo(videoId, precallBackInfo);
    }
}
