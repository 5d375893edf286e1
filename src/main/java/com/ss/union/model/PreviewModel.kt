/*
 * Gson-mapped page of fiction previews, holding a nullable fiction list and the has_more flag.
 */
package com.ss.union.model

import com.google.gson.annotations.SerializedName
import com.ss.union.model.core.Fiction

class PreviewModel {
    @SerializedName("has_more")
    var hasMore: Boolean = false

    @SerializedName("fictions")
    var fictions: List<Fiction>? = null

}
