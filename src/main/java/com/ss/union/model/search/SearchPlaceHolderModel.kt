package com.ss.union.model.search

import com.google.gson.annotations.SerializedName

/**
 * The placeholder words the search bars rotate through; null when the key is absent.
 */
data class SearchPlaceHolderModel(
    @SerializedName("placeholders")
    val placeholders: List<Placeholders>? = null
)
