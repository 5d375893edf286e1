/*
 * Joins conditions with logical AND. It evaluates every condition before checking the results, and
 * an empty list gives false, not true.
 */
package com.ss.union.interactstory.interactvideo.expression

class ConditionList(private val expressions: List<Condition>) {

    fun evaluate(valueProvider: IntParser): Boolean {
        if (expressions.isEmpty()) {
            return false
        }
        return expressions.map { it.evaluate(valueProvider) }.all { it }
    }
}
