package com.ss.union.model.core

import com.google.gson.annotations.SerializedName

/**
 * A banner of the community square and the creator center: its picture and link come in
 * event; banner_type "fiction" banners carry the fiction.
 */
data class Banner(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("banner_type")
    val banner_type: String? = null,
    @SerializedName("fiction")
    val fiction: Fiction? = null,
    @SerializedName("event")
    val event: Event = Event()
) {
    data class Event(
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("pic")
        val pic: String? = null,
        @SerializedName("hyper_link")
        val hyper_link: String? = null
    )
}
