/*
 * Gson-mapped response carrying one category together with its circles and a list of community
 * categories; either is null when the JSON omits it.
 */
package com.ss.union.model.community

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class CircleCategoriesResponse(
        @SerializedName("circle_category_with_circles")
        val categoryWithCircles: CircleCategoryEntity? = null,
        @SerializedName("community_categories")
        val categories: List<CircleCategoryEntity>? = null,
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
