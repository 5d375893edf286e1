/*
 * Carries one fiction read from the "detail" key plus a list from "fictions"; both default to
 * null.
 */
package com.ss.union.model.detail

import com.google.gson.annotations.SerializedName
import com.ss.union.model.core.Fiction

class RecommendationFictionResponse {
    @SerializedName("detail")
    var fiction: Fiction? = null
    @SerializedName("fictions")
    var fictions:List<Fiction>?=null;
}
