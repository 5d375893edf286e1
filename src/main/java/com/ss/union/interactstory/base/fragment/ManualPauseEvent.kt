/*
 * EventBus message asking the recorder with this recorderId to pause counting.
 */
package com.ss.union.interactstory.base.fragment

class ManualPauseEvent(val recorderId: Int)
