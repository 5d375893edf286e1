/*
 * Describes one plot node of an interactive video for Gson, where JSON keys such as edge_id and
 * hidden_vars map to edgeId and vars; playback fields stay mutable after parsing.
 */
package com.ss.union.model.interactivevideo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ss.union.model.core.Fiction
import com.ss.union.model.core.Image

/**
 * 互动视频的剧情节点
 */
data class StoryNode(
        @SerializedName("cursor")
        val cursor: Int,
        @SerializedName("title")
        val title: String = "",
        @SerializedName("edge_id")
        val edgeId: Long = -1,
        @SerializedName("is_playing")
        var isPlaying: Boolean = false,
        @SerializedName("start_position")
        var startPosition: Long = 0L,
        @SerializedName("video_cover")
        var videoCover: Image? = null,
        @Expose
        @SerializedName("hidden_vars")
        var vars: List<Fiction.InteractiveVideo.VideoVariable> = listOf()
) {
    /**
     * NOTHING uses -1 for cursor and edgeId, the same sentinel as edgeId's default, and as a data
     * class it equals any node with identical values.
     */
    companion object {
        // placeholder instance standing for "no node"
        val NOTHING = StoryNode(-1, "", -1, false, 0, null, listOf())
    }
}
