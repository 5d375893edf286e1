/*
 * Announcement data mapped from JSON with every field optional; the JSON key "hyper_link" fills
 * hyperLink and the other keys match their names.
 */
package com.ss.union.model.creator

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class Announcement(
    @SerializedName("hyper_link") val hyperLink: String? = null,
    val id: Long = 0,
    val intro: String? = null,
    val pic: String? = null,
    val name: String? = null
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
