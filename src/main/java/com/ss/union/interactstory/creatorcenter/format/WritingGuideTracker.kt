/*
 * Reports writing-guide analytics through PageEventReporter: show and click events for the page
 * and for individual guide cards. Every event carries the rank tab, even when it is null. Card
 * events and page clicks add the card id, turned into a string and included only when it is not
 * null. Page clicks also carry the button name, even when it is null.
 */
package com.ss.union.interactstory.creatorcenter.format

import android.os.Bundle
import com.ss.union.core.event.PageEventReporter
import com.ss.union.core.event.PageEventTrigger

object WritingGuideTracker {

    fun trackPageShow(rankTab: String?, trigger: PageEventTrigger?) {
        val properties = Bundle().apply {
            putString("rank_tab", rankTab)
        }
        PageEventReporter.reportEventWithTrigger("writingguide_page_show", properties, trigger)
    }

    fun trackPageClick(cardId: Int?, buttonName: String?, rankTab: String?, trigger: PageEventTrigger?) {
        val properties = Bundle().apply {
            cardId?.let { putString("card_id", cardId.toString()) }
            putString("button_name", buttonName)
            putString("rank_tab", rankTab)
        }
        PageEventReporter.reportEventWithTrigger("writingguide_page_click", properties, trigger)
    }

    fun trackCardShow(cardId: Int?, rankTab: String?, trigger: PageEventTrigger?) {
        val properties = Bundle().apply {
            cardId?.let { putString("card_id", cardId.toString()) }
            putString("rank_tab", rankTab)
        }
        PageEventReporter.reportEventWithTrigger("guidecard_show", properties, trigger)
    }

    fun trackCardClick(cardId: Int?, rankTab: String?, trigger: PageEventTrigger?) {
        val properties = Bundle().apply {
            cardId?.let { putString("card_id", cardId.toString()) }
            putString("rank_tab", rankTab)
        }
        PageEventReporter.reportEventWithTrigger("guidecard_click", properties, trigger)
    }

}
