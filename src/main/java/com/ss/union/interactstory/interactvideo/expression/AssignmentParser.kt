/*
 * Splits a semicolon-separated string into Assignment objects and applies them to a
 * VariableRegistry right away.
 */
package com.ss.union.interactstory.interactvideo.expression

object AssignmentParser {
    /**
     * The literal cannot carry a sign. A segment like x=-1 fails to match and is dropped, because
     * '-' is not a word character and so cannot start the optional right-variable group.
     */
    private val ASSIGNMENT_PATTERN = Regex("^([\\w\$]+)=(([\\w\$]+)([+-]))?(\\d+\\.?\\d*)$")

    fun applyAssignments(expression: String, variableProvider: VariableRegistry) {
        val assignmentList = parseAssignmentList(expression)
        assignmentList.apply(variableProvider)
    }

    private fun parseAssignmentList(expression: String): AssignmentList {
        // Segments that do not match are skipped one by one, including the empty segment left by a
        // trailing semicolon, so one bad segment does not stop the others.
        val assignments = expression.split(";")
            .map { it.trim() }
            .mapNotNull { ASSIGNMENT_PATTERN.matchEntire(it) }
            .map { parseAssignment(it) }
        return AssignmentList(assignments)
    }

    private fun parseAssignment(match: MatchResult): Assignment {
        val leftVariableId = match.groups[1]?.value ?: ""
        val rightVariableId = match.groups[3]?.value ?: ""
        val ops = match.groups[4]?.value ?: ""
        val rightValueStr = match.groups[5]?.value ?: ""
        return Assignment(leftVariableId, rightVariableId, ops, rightValueStr)
    }
}
