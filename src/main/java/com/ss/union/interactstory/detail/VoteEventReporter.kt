/*
 * Builds string-valued Bundles for vote-related analytics events and passes them to EventUtils
 * under fixed event names.
 */
package com.ss.union.interactstory.detail

import android.os.Bundle
import com.ss.union.interactstory.utils.EventUtils

object VoteEventReporter {

    @JvmStatic
    fun reportVoteClick(
        source: String,
        storyId: Long,
        storyType: String,
        buttonName: String,
        voteNum: Int?,
        result: Boolean?,
        error: Int?
    ) {
        // Numeric ids and counts are sent as strings. The optional vote count, result and error
        // keys appear only when their arguments are non-null.
        val bundle = Bundle().apply {
            putString("source", source)
            putString("story_type", storyType)
            putString("story_id", storyId.toString())
            putString("button_name", buttonName)
            putString("story_type", storyType)
            voteNum?.let { putString("vote_num", it.toString()) }
            // The Boolean result is reported as the text "success" or "fail".
            result?.let { putString("result", if (it) "success" else "fail") }
            error?.let { putString("error", it.toString()) }
        }
        EventUtils.reportBundle("vote_click", bundle)
    }

    @JvmStatic
    fun reportVoteShow(source: String, storyId: Long, storyType: String) {
        val bundle = Bundle().apply {
            putString("source", source)
            putString("story_type", storyType)
            putString("story_id", storyId.toString())
        }
        EventUtils.reportBundle("vote_show", bundle)
    }

    @JvmStatic
    fun reportVoteSuccessShow(source: String, storyId: Long, storyType: String) {
        val bundle = Bundle().apply {
            putString("source", source)
            putString("story_type", storyType)
            putString("story_id", storyId.toString())
        }
        EventUtils.reportBundle("vote_success_show", bundle)
    }
}
