/*
 * Reports two analytics events for the comment floor of a post, one when it is shown and one when
 * it is clicked. Each method puts its values into a Bundle, converting numbers to strings with
 * toString, and fixes scene to "post". It then passes the Bundle to EventUtils.reportBundle under
 * a fixed event name.
 */
package com.ss.union.interactstory.community.postdetail

import android.os.Bundle
import com.ss.union.interactstory.utils.EventUtils

object CommentFloorTracker {

    /**
     * JvmStatic lets Java callers write CommentFloorTracker.logCommentFloorShow(...) directly
     * instead of going through INSTANCE.
     */
    @JvmStatic
    fun logCommentFloorShow(
        source: String,
        postId: Long,
        commentNum: Int
    ) {
        val bundle = Bundle().apply {
            putString("scene", "post")
            putString("source", source)
            // The id goes out as text, so 42L is sent as "42".
            putString("post_id", postId.toString())
            putString("comment_num", commentNum.toString())
        }

        EventUtils.reportBundle("comment_floor_show", bundle)
    }

    @JvmStatic
    fun logCommentFloorClick(
        source: String,
        postId: Long,
        commentNum: Int,
        commentAction: String,
        likeNum: Int,
        commentResult: String
    ) {
        // The click event repeats the four show fields and adds the action, like count and result.
        val bundle = Bundle().apply {
            putString("scene", "post")
            putString("source", source)
            putString("post_id", postId.toString())
            putString("comment_num", commentNum.toString())
            putString("comment_action", commentAction)
            putString("like_num", likeNum.toString())
            putString("comment_result", commentResult)
        }

        EventUtils.reportBundle("comment_floor_click", bundle)
    }

}
