/*
 * Plain exception that passes an optional message and cause to Exception.
 */
package com.ss.union.interactstory.error

class InteractException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
