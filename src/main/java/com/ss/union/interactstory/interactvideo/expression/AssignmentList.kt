/*
 * Runs assignments in list order, so a later assignment sees the values an earlier one wrote.
 */
package com.ss.union.interactstory.interactvideo.expression

class AssignmentList(private val expressions: List<Assignment>) {
    fun apply(variableProvider: VariableRegistry) {
        for (assignment in expressions) {
            assignment.apply(variableProvider)
        }
    }
}
