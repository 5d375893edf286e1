/*
 * Maps the interactive-video barrage JSON into nested Gson data classes, grouping DanmaModel items
 * under per-video entries.
 */
package com.ss.union.model.interactivevideo

import com.google.gson.annotations.SerializedName
import com.ss.union.model.danmaku.DanmaModel

/**
 * 互动视频弹幕结构体
 */
data class VideoBarragesResponse(
        @SerializedName("video_barrages")
        var videoBarrages: List<VideoBarrage>
) {

    /**
     * Each group ties its barrages to one sendTime and one videoId.
     */
    data class VideoBarrage(
            @SerializedName("barrages")
            var barrages: List<DanmaModel>,
            @SerializedName("send_time")
            var sendTime: Long,
            @SerializedName("video_id")
            var videoId: Long
    )
}
