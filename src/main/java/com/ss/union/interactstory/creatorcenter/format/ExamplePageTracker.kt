/*
 * Reports show and click analytics for the example page through PageEventReporter. Both events
 * carry the rank tab, and clicks also carry the story id and the button name as Bundle strings.
 */
package com.ss.union.interactstory.creatorcenter.format

import android.os.Bundle
import com.ss.union.core.event.PageEventReporter
import com.ss.union.core.event.PageEventTrigger

object ExamplePageTracker {

    fun trackPageShow(rankTab: String?, trigger: PageEventTrigger) {
        val properties = Bundle().apply {
            putString("rank_tab", rankTab)
        }
        PageEventReporter.reportEventWithTrigger("examplepage_show", properties, trigger)
    }

    /**
     * story_id  作品id
     * button_name  按钮名称
     */
    fun trackPageClick(storyId: Long?, buttonName: String?, rankTab: String?, trigger: PageEventTrigger) {
        val properties = Bundle().apply {
            // The story id is sent as a string and only when it is present, while the button name
            // and rank tab are put even when null.
            storyId?.let { putString("story_id", storyId.toString()) }
            putString("button_name", buttonName)
            putString("rank_tab", rankTab)
        }
        PageEventReporter.reportEventWithTrigger("examplepage_click", properties, trigger)
    }

}
