/*
 * Reports analytics events for the benefit page, its detail view and the time-check pop-up through
 * PageEventReporter, each tied to an optional page trigger. Show events send only the event name.
 * Click events add a Bundle that names the tapped element.
 */
package com.ss.union.interactstory.creatorcenter.format

import android.os.Bundle
import com.ss.union.core.event.PageEventReporter
import com.ss.union.core.event.PageEventTrigger

object BenefitTracker {

    fun trackBenefitPageShow(trigger: PageEventTrigger?) {
        PageEventReporter.reportEventForTrigger("benefitpage_show", trigger)
    }

    fun trackBenefitClick(eName: String, trigger: PageEventTrigger?) {
        val properties = Bundle().apply {
            putString("element_name", eName)
        }
        PageEventReporter.reportEventWithTrigger("benefitpage_click", properties, trigger)
    }

    fun trackBenefitDetailShow(trigger: PageEventTrigger?) {
        PageEventReporter.reportEventForTrigger("benefitdetail_show", trigger)
    }

    fun trackTimeCheckShow(trigger: PageEventTrigger?) {
        PageEventReporter.reportEventForTrigger("pop_timecheck_show", trigger)
    }

    fun trackTimeCheckClick(name: String, result: String?, trigger: PageEventTrigger?) {
        val properties = Bundle().apply {
            putString("element_name", name)
            // The result key is left out entirely when no result is given, as with the cancel tap.
            result?.let { putString("result", it) }
        }
        PageEventReporter.reportEventWithTrigger("pop_timecheck_click", properties, trigger)
    }

}
