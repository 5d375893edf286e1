package com.ss.union.model.home

import com.google.gson.annotations.SerializedName
import com.ss.union.interactstory.home.entity.Card

/**
 * One page of the home feed: its cards and whether more pages follow.
 */
data class HomeNewModel(
    @SerializedName("has_more")
    var hasMore: Boolean = false,
    @SerializedName("cards")
    var cards: MutableList<Card>? = null
)
