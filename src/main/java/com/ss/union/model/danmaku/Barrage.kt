/*
 * Holds one barrage read from JSON by Gson. Every setter is private, so values come only from
 * deserialization, and any field the JSON omits keeps its zero or empty default.
 */
package com.ss.union.model.danmaku

import com.google.gson.annotations.SerializedName

class Barrage {
    @SerializedName("fiction_id")
    var fictionId: Long = 0L
        private set

    var id: Int = 0
        private set

    @SerializedName("like_count")
    var likeCount: Int = 0
        private set

    @SerializedName("match_item_id")
    var matchItemId: Int = 0
        private set

    @SerializedName("passport_id")
    var passportId: Long = 0
        private set

    /**
     * Maps the JSON key "barrage" to content.
     */
    @SerializedName("barrage")
    var content: String = ""
        private set

    var type: String = ""
        private set

}
