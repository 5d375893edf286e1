/*
 * Holds statistics for one fiction, read by Gson: the fiction itself, its ranking statistics,
 * daily records and an overview, from keys prefixed fiction_. Daily records and overview reuse the
 * AuthorStats type, as CreatorAuthorStats does.
 */
package com.ss.union.model.creator

import com.google.gson.annotations.SerializedName
import com.ss.union.model.core.Fiction

/**
 * All four fields default to null, so a missing key leaves its field null.
 */
data class CreatorFictionStats(
    val fiction: Fiction? = null,
    @SerializedName("fiction_ranking_statistics")
    val rankingStatistics: List<RankingStatistic>? = null,
    @SerializedName("fiction_stats_daily_records")
    val fictionDailyStats: List<AuthorStats>? = null,
    @SerializedName("fiction_stats_overview")
    val fictionStats: AuthorStats? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CreatorFictionStats) {
            return false
        }
        if (fiction != other.fiction) {
            return false
        }
        if (rankingStatistics != other.rankingStatistics) {
            return false
        }
        if (fictionDailyStats != other.fictionDailyStats) {
            return false
        }
        if (fictionStats != other.fictionStats) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: with every field null, each step adds 0, so the hash is 0.
        var result = fiction?.hashCode() ?: 0
        result = 31 * result + (rankingStatistics?.hashCode() ?: 0)
        result = 31 * result + (fictionDailyStats?.hashCode() ?: 0)
        result = 31 * result + (fictionStats?.hashCode() ?: 0)
        return result
    }
}
