/*
 * Per-author statistics mapped from JSON. Each cumulative Long total, such as plays or views,
 * pairs with an Int *_increment field holding the new count, and SerializedName maps the
 * snake_case keys to camelCase properties.
 */
package com.ss.union.model.creator

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

/**
 * Only name and avatar have no defaults, so they must be passed when this is built directly; every
 * numeric field defaults to 0.
 */
data class AuthorStats(
    val id: Long = 0, // 作者id
    @SerializedName("passport_id") val passportId: Long = 0, // 账户id
    val name: String?,
    val avatar: String?,
    val words: Long = 0, // 累计总字数
    val plays: Long = 0, // 累计听书人数
    @SerializedName("plays_increment") val playsIncrement: Int = 0, // 新增听书人数
    val views: Long = 0, // 累计总点击次数
    @SerializedName("views_increment") val viewsIncrement: Int = 0, // 新增点击次数
    val comments: Long = 0, // 累计总评论数
    @SerializedName("comments_increment") val commentsIncrement: Int = 0, // 新增评论数
    val favorites: Long = 0, // 累计收藏总数
    @SerializedName("favorites_increment") val favoritesIncrement: Int = 0, // 新增收藏数
    val popularity: Long = 0, // 累计总人气值
    @SerializedName("popularity_increment") val popularityIncrement: Int = 0, // 新增人气值
    val bbl: Long = 0,
    @SerializedName("bbl_increment") val bblIncrement: Int = 0,
    val barrages: Long = 0, // 累计弹幕数
    @SerializedName("barrages_increment") val barragesIncrement: Int = 0, // 新增弹幕数
    val date: Int = 0
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
