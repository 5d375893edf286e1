/*
 * Reports recommendation-dialog events through EventUtils. A show event carries the source story
 * id and the number of stories, and a click event carries the source story id and the button name.
 * The private constructor makes the companion's instance the only one.
 */
package com.ss.union.interactstory.detail.recommend

import android.os.Bundle
import com.ss.union.interactstory.utils.EventUtils

class RecommendTracker private constructor() {

    companion object {
        val instance = RecommendTracker()
    }

    fun trackShow(sourceStoryId: Long, storyNum: Int) {
        val bundle = Bundle()
        bundle.putLong("source_story_id", sourceStoryId)
        bundle.putInt("story_num", storyNum)
        EventUtils.reportBundle("storyrecommend_show", bundle)
    }

    fun trackClick(sourceStoryId: Long, buttonName: String) {
        val bundle = Bundle()
        bundle.putLong("source_story_id", sourceStoryId)
        bundle.putString("button_name", buttonName)
        EventUtils.reportBundle("storyrecommend_click", bundle)
    }

}
