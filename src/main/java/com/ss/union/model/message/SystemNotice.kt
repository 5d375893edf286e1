/*
 * Gson-deserialized system notice; the JSON key hyper_link fills hyperLink.
 */
package com.ss.union.model.message

import com.google.gson.annotations.SerializedName

class SystemNotice(
    val id: Long,
    val content: String,
    @SerializedName("hyper_link")
    val hyperLink: String,
    val pic: String,
    val title: String
)
