/*
 * Bundles the outcome of one interactive-video play request: a status code and message, the
 * request type, the raw plot response, a start position and the story node list. Factory.create
 * copies code and message out of the ISResponse, so callers can test isSuccess without unwrapping
 * it. createError builds a failed result with an empty ISResponse, position 0 and no story nodes.
 */
package com.ss.union.interactstory.interactvideo

import com.ss.union.model.interactivevideo.InteractiveVideoPlotResponse
import com.ss.union.model.interactivevideo.StoryNode
import com.ss.union.net.model.ISResponse

/**
 * 整个播放信息
 */
data class VideoPlayInfo(
    val code: Int,
    val msg: String,

    /**
     * requestType表示本次播放请求的类型
     */
    val requestType: Int,
    val videoPlotRes: ISResponse<InteractiveVideoPlotResponse>,

    // 初始播放的位置
    val startPosition: Long,

    var storyList: List<StoryNode>,
    ) {
    companion object Factory {
        fun create(
            requestType: Int,
            videoPlotRes: ISResponse<InteractiveVideoPlotResponse>,
            startPosition: Long,
            storyList: List<StoryNode>
        ): VideoPlayInfo {
            return VideoPlayInfo(
                code = videoPlotRes.code,
                msg = videoPlotRes.message,

                requestType = requestType,
                videoPlotRes = videoPlotRes,

                startPosition = startPosition,

                storyList
            )
        }

        fun createError(code: Int, msg: String, requestType: Int): VideoPlayInfo {
            return VideoPlayInfo(
                code = code,
                msg = msg,

                requestType = requestType,
                videoPlotRes = ISResponse(),

                startPosition = 0,
                listOf()
            )
        }
    }

    /**
     * Zero is the only success code, so createError called with code 0 would still count as a
     * success.
     */
    fun isSuccess() = code == 0
}
