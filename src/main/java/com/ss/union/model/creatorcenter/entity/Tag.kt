package com.ss.union.model.creatorcenter.entity

import com.google.gson.annotations.SerializedName

/**
 *  tag model
 */
class Tag (
        var id: Int?,
        var name: String?,
        @SerializedName("enum_name")
        var enumName: String?,
        var intro: String?
)
