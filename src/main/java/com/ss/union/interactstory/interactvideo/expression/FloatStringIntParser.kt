/*
 * Parses float text and truncates toward zero, so "3.7" gives 3; unparseable text gives
 * Int.MIN_VALUE.
 */
package com.ss.union.interactstory.interactvideo.expression

object FloatStringIntParser : IntParser {
  override fun parseInt(str: String): Int =
          try {
            str.toFloat().toInt()
          } catch (e: NumberFormatException) {
            Int.MIN_VALUE
          }
}
