package com.ss.union.model.creator

import com.google.gson.annotations.SerializedName

/**
 * 排名统计
 */
data class RankingStatistic(@SerializedName("fiction_id") val fictionId: Long,
                            @SerializedName("ranking_id") val rankingId: Long,
                            @SerializedName("ranking_name") val rankingName: String?,
                            val serial: Int)
