/*
 * Gson-mapped pair of topic and content text, both nullable and mutable.
 */
package com.ss.union.model

import com.google.gson.annotations.SerializedName

class AdSwitchIntro constructor(
    @SerializedName("topic")
    var topic: String?,
    @SerializedName("content")
    var content: String?
)
