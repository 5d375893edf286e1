/*
 * Parses a string of conditions joined by && into a ConditionList and evaluates it in one call.
 */
package com.ss.union.interactstory.interactvideo.expression

object ConditionParser {
    /**
     * The target may have a minus sign and a decimal part, as in hp>=-2.5. The left side is a run
     * of word characters and $.
     */
    private val CONDITION_PATTERN = Regex("^([\\w\$]+)(==|>=|<=|>|<)(-?\\d+\\.?\\d*)$")

    fun evaluateCondition(expression: String, valueProvider: IntParser): Boolean {
        return parseConditionList(expression).evaluate(valueProvider)
    }

    private fun parseConditionList(expression: String): ConditionList {
        // A part that does not match is dropped, so a&&bad evaluates the same as a alone. If every
        // part is dropped, the result is false.
        val conditions = expression.split("&&")
            .map { it.trim() }
            .mapNotNull { CONDITION_PATTERN.matchEntire(it) }
            .map { parseCondition(it) }
        return ConditionList(conditions)
    }

    private fun parseCondition(match: MatchResult) : Condition {
        val variableId = match.groups[1]?.value ?: ""
        val ops = match.groups[2]?.value ?: ""
        val targetValueStr = match.groups[3]?.value ?: ""
        return Condition(variableId, ops, targetValueStr)
    }
}
