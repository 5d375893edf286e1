/*
 * Supplies a rule section titled 规则说明 with an empty rule list, and the same instance is returned
 * to every caller.
 */
package com.ss.union.interactstory.creator

class CreatorRules {
    fun getRules(): RuleSection {
        return defaultRules
    }

    companion object {
        private val defaultRules = RuleSection("规则说明", ArrayList())

        fun getDefaultRules(): RuleSection {
            return defaultRules
        }
    }
}
