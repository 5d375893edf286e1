package com.ss.union.model.search

import com.google.gson.annotations.SerializedName

/**
 * A search-bar placeholder word.
 */
data class Placeholders(
    @SerializedName("text")
    val text: String? = null
)
