/*
 * Holds one barrage with its like state and author passport id, mapped from JSON keys.
 */
package com.ss.union.model.danmaku

import com.google.gson.annotations.SerializedName

data class DanmaModel(
        @SerializedName("barrage")
        var content: String? = "",
        var id: Long,
        @SerializedName("is_liked")
        var isLiked: Boolean,
        @SerializedName("like_count")
        var likeCount: Int,
        @SerializedName("passport_id")
        var passportId: Long
) {
    companion object {
        /**
         * Gives empty content, zero ids and counts, and not liked.
         */
        fun createDefault(): DanmaModel = DanmaModel("", 0, false, 0, 0)
    }
}
