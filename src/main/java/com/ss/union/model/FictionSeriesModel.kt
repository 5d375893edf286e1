/*
 * Series of fictions with name and intro; only has_more is renamed from its property name.
 */
package com.ss.union.model

import com.google.gson.annotations.SerializedName
import com.ss.union.model.core.Fiction

data class FictionSeriesModel(
    val id: Long = 0,
    val name: String?,
    val intro: String?,
    val fictions: List<Fiction>?,
    @SerializedName("has_more")
    val hasMore: Boolean = false
)
