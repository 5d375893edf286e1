package com.ss.union.model.home

import com.google.gson.annotations.SerializedName
import com.ss.union.model.core.Fiction

/**
 * One page of the home feed: its cards and whether more pages follow.
 */
data class HomeNewModel(
    @SerializedName("has_more")
    var hasMore: Boolean = false,
    @SerializedName("cards")
    var cards: MutableList<Card>? = null,
    /** Fictions on the user's shelf with news; the feed shows them as one update card. */
    @SerializedName("update_notice_list")
    var updateNoticeList: List<Fiction>? = null
)
