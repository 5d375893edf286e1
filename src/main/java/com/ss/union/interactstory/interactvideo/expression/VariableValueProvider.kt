/*
 * Resolves a token to an int by first looking it up as a registry variable. If it is absent there,
 * or its value is Int.MIN_VALUE, the token is parsed as a number literal instead.
 */
package com.ss.union.interactstory.interactvideo.expression

class VariableValueProvider (private val variableProvider: VariableRegistry) : IntParser {
    override fun parseInt(str: String): Int {
        var value = variableProvider.getVariable(str)?.getValue() ?: Int.MIN_VALUE
        if (value == Int.MIN_VALUE) {
            value = FloatStringIntParser.parseInt(str)
        }
        return value
    }
}
