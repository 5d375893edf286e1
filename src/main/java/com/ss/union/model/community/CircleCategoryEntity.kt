/*
 * Gson-mapped circle category holding identity, display text, a paging flag, a status, a type that
 * defaults to "RECOMMEND" and its circles read from "circles_with_tabs".
 */
package com.ss.union.model.community

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class CircleCategoryEntity(
        val id: Long? = null,
        val name: String? = null,
        val title: String? = null,
        @SerializedName("has_more")
        val hasMore: Boolean? = null,
        val status: String? = null,
        val type: String = "RECOMMEND",
        @SerializedName("circles_with_tabs")
        val circles: List<CircleEntity>? = null,
) {
    /**
     * Mutable static slot passed to the hotfix proxy calls; it stays null unless something assigns
     * it.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
