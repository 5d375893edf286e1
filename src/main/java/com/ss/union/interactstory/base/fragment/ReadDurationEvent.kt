/*
 * Carries one recorder's measured span, in milliseconds, to EventBus subscribers.
 */
package com.ss.union.interactstory.base.fragment

class ReadDurationEvent(val recorderId: Int, val duration: Long)
