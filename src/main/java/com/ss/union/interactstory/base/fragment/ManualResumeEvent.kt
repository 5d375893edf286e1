/*
 * EventBus message asking the matching recorder to restart its timer after a pause.
 */
package com.ss.union.interactstory.base.fragment

class ManualResumeEvent(val recorderId: Int)
