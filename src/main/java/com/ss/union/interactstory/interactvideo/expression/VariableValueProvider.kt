package com.ss.union.interactstory.interactvideo.expression

class VariableValueProvider (private val variableProvider: VariableRegistry) : IntParser {
    override fun parseInt(str: String): Int {
        // A variable lookup comes first, so an id that looks like a number shadows that literal.
        var v = variableProvider.getVariable(str)?.getValue() ?: Int.MIN_VALUE
        if (v == Int.MIN_VALUE) {
            v = FloatStringIntParser.parseInt(str)
        }
        return v
    }
}
