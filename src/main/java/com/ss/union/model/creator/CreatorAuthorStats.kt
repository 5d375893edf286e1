/*
 * Wraps an author's statistics read from JSON: the list author_stats_daily_records becomes
 * authorDailyStats and the object author_stats_overview becomes authorStats, both null when
 * absent.
 */
package com.ss.union.model.creator

import com.google.gson.annotations.SerializedName

data class CreatorAuthorStats(
    @SerializedName("author_stats_daily_records")
    val authorDailyStats: List<AuthorStats>? = null,
    @SerializedName("author_stats_overview")
    val authorStats: AuthorStats? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CreatorAuthorStats) {
            return false
        }
        // List equality goes element by element and depends on order, so the same days in another
        // order are unequal.
        if (authorDailyStats != other.authorDailyStats) {
            return false
        }
        if (authorStats != other.authorStats) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = authorDailyStats?.hashCode() ?: 0
        result = 31 * result + (authorStats?.hashCode() ?: 0)
        return result
    }
}
