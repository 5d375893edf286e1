/*
 * One rule entry that Gson fills from rank_name and rule; both stay null when absent from the
 * JSON.
 */
package com.ss.union.interactstory.creator

import com.google.gson.annotations.SerializedName

class RuleItem {
    @SerializedName("rank_name")
    private val rankName: String? = null

    @SerializedName("rule")
    private val rule: String? = null

    fun getRankName(): String? = rankName
    fun getRule(): String? = rule

}
