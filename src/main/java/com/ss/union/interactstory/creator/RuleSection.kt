/*
 * Gson-mapped rule block with a title from title and a list of RuleItem entries from rule_list.
 */
package com.ss.union.interactstory.creator

import com.google.gson.annotations.SerializedName

class RuleSection(
    @SerializedName("title") private val title: String?,
    @SerializedName("rule_list") private val ruleList: List<RuleItem>?
) {
    fun getRuleList(): List<RuleItem>? = ruleList
}
