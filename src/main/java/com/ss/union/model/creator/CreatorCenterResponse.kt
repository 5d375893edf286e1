/*
 * Carries the creator-center payload Gson reads from JSON: account, banners, author stats, college
 * tabs, college entries, prototypes and notices. Only account has no null default; equals and
 * hashCode walk all seven fields in declaration order.
 */
package com.ss.union.model.creator

import com.google.gson.annotations.SerializedName
import com.ss.union.model.User
import com.ss.union.model.core.Banner

/**
 * The JSON key college, singular, fills the list colleges; author_stats and college_tabs are
 * mapped the same way.
 */
data class CreatorCenterResponse(

    val account: User?,

    val banners: List<Banner>? = null,

    @SerializedName("author_stats")
    val authorStats: AuthorStats? = null,

    @SerializedName("college_tabs")
    val collegeTabs: List<CollegeTab>? = null,

    @SerializedName("college")
    val colleges: List<College>? = null,

    val prototypes: List<Prototype>? = null,

    val notices: List<Announcement>? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CreatorCenterResponse) {
            return false
        }
        // Checks stop at the first differing field, starting from account.
        if (account != other.account) {
            return false
        }
        if (banners != other.banners) {
            return false
        }
        if (authorStats != other.authorStats) {
            return false
        }
        if (collegeTabs != other.collegeTabs) {
            return false
        }
        if (colleges != other.colleges) {
            return false
        }
        if (prototypes != other.prototypes) {
            return false
        }
        if (notices != other.notices) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, and each step multiplies the running value by 31 before
        // adding the next hash.
        var result = account?.hashCode() ?: 0
        result = 31 * result + (banners?.hashCode() ?: 0)
        result = 31 * result + (authorStats?.hashCode() ?: 0)
        result = 31 * result + (collegeTabs?.hashCode() ?: 0)
        result = 31 * result + (colleges?.hashCode() ?: 0)
        result = 31 * result + (prototypes?.hashCode() ?: 0)
        result = 31 * result + (notices?.hashCode() ?: 0)
        return result
    }
}
