/*
 * Ignores its input and returns a random Int from 1 to 100 inclusive.
 */
package com.ss.union.interactstory.interactvideo.expression

import kotlin.random.Random

object FallbackIntParser : IntParser {
  override fun parseInt(str: String): Int {
    return Random.nextInt(1, 101)
  }

  fun parseDefault(): Int {
    return parseInt("")
  }
}
