/*
 * Pairs the text used for matching with the barrages attached to it and its fiction id, read from
 * JSON, and is usable as an INode.
 */
package com.ss.union.model.danmaku

import com.google.gson.annotations.SerializedName
import com.ss.union.model.plot.INode

data class ContentWithDanma(
        @SerializedName("barrages")
        val danmaModelList: List<DanmaModel>,
        @SerializedName("content_for_match")
        val contentForMatch: String?,
        @SerializedName("fiction_id")
        val fictionId: Int
) : INode
