/*
 * Applies one parsed assignment of the form left=literal, left=right+literal or left=right-literal
 * to integer variables held in a VariableRegistry.
 */
package com.ss.union.interactstory.interactvideo.expression

class Assignment(private val leftVariableId: String,
                 private val rightVariableId: String,
                 private val ops: String,
                 private val rightValueStr: String) {

    fun apply(variableProvider: VariableRegistry) {
        // If the left variable is unknown, the whole assignment does nothing.
        val leftVariable = variableProvider.getVariable(leftVariableId) ?: return
        val rightVariable = variableProvider.getVariable(rightVariableId)
        val value = FloatStringIntParser.parseInt(rightValueStr)
        if (value == Int.MIN_VALUE) {
            return
        }
        // When the right variable is missing, only the literal is assigned. For example, with hp
        // unknown, a=hp+5 sets a to 5, and with hp at 3 it sets a to 8.
        val newValue = if (rightVariable == null || ops.isBlank()) {
            value
        } else if (ops == "+") {
            rightVariable.getValue() + value
        } else if (ops == "-") {
            rightVariable.getValue() - value
        } else {
            leftVariable.getValue()
        }
        leftVariable.value = newValue
    }
}
