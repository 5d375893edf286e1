/*
 * Immutable value holding one text line, compared by content.
 */
package com.ss.union.interactstory.audio

data class OnNewLineShowEvent(val line: String)
