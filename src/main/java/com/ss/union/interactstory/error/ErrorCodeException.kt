/*
 * Checked-style exception holding an optional integer code; message and cause go to Exception.
 */
package com.ss.union.interactstory.error

class ErrorCodeException(private val code: Int? = null, message: String? = null, cause: Throwable? = null) : Exception(message, cause)
