/*
 * Picks which VideoInfo of a VideoRef to play by stepping down from a configured Resolution until
 * a stream is found. The resolution is fixed at construction, defaulting to
 * Resolution.ExtremelyHigh, and b walks ordinals downward, calling c_2.a for each and stopping at
 * the first non-null result. Both a overloads always return false.
 */
package com.ss.union.interactstory.video;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.l;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.videoshop.a.f;
import com.ss.android.videoshop.k.c_2;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoRef;

public class FallbackVideoConfig implements f {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Upper bound of the search in b; set only by the constructors.
     */
    private Resolution resolution;

    // 如果对应VideoInfo有很多分辨率时，
    public FallbackVideoConfig(Resolution resolution) {
        this.resolution = resolution;
    }

    // 在不高于期望分辨率的集合中，选择最大的分辨率，
    // 如果找不到符合的流，返回 null。
    public FallbackVideoConfig() {
        this(Resolution.ExtremelyHigh);
    }

    @Override
    public VideoInfo b(VideoRef videoRef) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{videoRef}, this, changeQuickRedirect, false, 10867);
        if (patchResult.isSupported) {
            return (VideoInfo) patchResult.result;
        }
        VideoInfo videoInfo = null;
        Resolution resolutionTemp = this.resolution;
        int executor = resolutionTemp.ordinal();
        Logger.d("FallbackVideoPlayConfig", "预期播放分辨率:" + Resolution.values()[executor + 1].toString());

        // 从期望分辨率开始逐级向下查找可用的流
        while (executor > Resolution.Undefine.ordinal()) {

            videoInfo = c_2.a(videoRef, executor);


            if (videoInfo != null) {
                break;
            }
            --executor;
        }

        if (videoInfo != null) {
            Logger.d("FallbackVideoPlayConfig", "selectVideoInfoToPlay: 选择播放分辨率：" + Resolution.values()[executor + 1].toString());

        } else {
            Logger.d("FallbackVideoPlayConfig", "没有找到符合或低于预计分辨率的视频信息");
        }
        // Null when no resolution at or below the configured one matched, so callers must handle
        // null.
        return videoInfo;
    }

    @Override
    public boolean a(l.a_2 value) {
        return false;
    }

    @Override
    public boolean a(VideoRef videoRef) {
        return false;
    }
}
