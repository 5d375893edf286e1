package com.ss.union.model.creatorcenter.entity

import com.google.gson.annotations.SerializedName

/**
 *  event card model
 */
class Event(
        var id: Int?,
        var name: String?,
        var pic: String?,
        @SerializedName("hyper_link")
        var hyperLink: String?
)
