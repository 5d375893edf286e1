/*
 * Declares a single text-to-Int conversion, with an empty companion object.
 */
package com.ss.union.interactstory.interactvideo.expression

interface IntParser {
  fun parseInt(str: String): Int

  companion object
}
