/*
 * Compares one variable or literal against a numeric target using one of five operators, resolving
 * both sides through an IntParser.
 */
package com.ss.union.interactstory.interactvideo.expression

import com.ss.android.agilelogger.ALog

class Condition(private val variableId: String,
                private val ops: String,
                private val targetValueStr: String) {

    fun evaluate(valueProvider: IntParser): Boolean {
        val variableValue = valueProvider.parseInt(variableId)
        val targetValue = valueProvider.parseInt(targetValueStr)
        // Int.MIN_VALUE on either side is taken to mean the value could not be resolved, and the
        // condition is then false.
        if (targetValue == Int.MIN_VALUE || variableValue == Int.MIN_VALUE) {
            return false
        }
        return when (ops) {
            ">" -> variableValue > targetValue
            ">=" -> variableValue >= targetValue
            "==" -> variableValue == targetValue
            "<=" -> variableValue <= targetValue
            "<" -> variableValue < targetValue
            else -> {
                // This branch is reached only if a Condition was built with some other operator,
                // because ConditionParser's pattern admits just these five.
                ALog.d("ConditionExpression", "unsupported operation:$ops,return false")
                false
            }
        }
    }
}
