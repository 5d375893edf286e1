/*
 * Asks the matching recorder to post its span plus this extra duration.
 */
package com.ss.union.interactstory.base.fragment

class NotifyReportEvent(val recorderId: Int, val duration: Long)
