/*
 * Plain exception whose message and cause both default to null.
 */
package com.ss.union.interactstory.error

class InteractStateException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
