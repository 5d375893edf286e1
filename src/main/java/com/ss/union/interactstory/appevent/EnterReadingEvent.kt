/*
 * Event object that carries a fiction id. Two instances are equal, and hash alike, exactly when
 * their fictionId values match.
 */
package com.ss.union.interactstory.appevent

class EnterReadingEvent(
    val fictionId: Long
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EnterReadingEvent && fictionId == other.fictionId
    }

    override fun hashCode(): Int {
        return fictionId.hashCode()
    }

    override fun toString(): String {
        return "OnEnterReadingEvent(fictionId=$fictionId)"
    }
}
