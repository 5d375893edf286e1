/*
 * Strips every whitespace character and each literal "|n" from a line.
 */
package com.ss.union.interactstory.audio

object WhitespaceStripper {
    @JvmStatic
    fun removeWhitespace(line: String): String {
        return line.replace(Regex("\\s"), "").replace("|n", "")
    }
}
