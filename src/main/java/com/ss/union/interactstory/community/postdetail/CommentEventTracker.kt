/*
 * Builds analytics events for comments on a post. Each method packs its arguments into a Bundle of
 * string values, fixes scene to "post", and sends the Bundle through EventUtils.reportBundle as
 * "comment_show" or "comment_click".
 */
package com.ss.union.interactstory.community.postdetail

import android.os.Bundle

import com.ss.union.interactstory.utils.EventUtils

object CommentEventTracker {
  /** 评论-展现时上报 */
  @JvmStatic
  fun trackCommentShow(
    source: String,
    id: Long,
    type: Int,
    reply: Int,
    like: Int,
    target: String,
    commentId: Long
) {
    val bundle = Bundle()
    bundle.putString("scene", "post")
    bundle.putString("source", source)
    // Numbers are sent as decimal strings, so an id of 123 becomes "123".
    bundle.putString("post_id", id.toString())
    bundle.putString("list_id", type.toString())
    bundle.putString("reply_num", reply.toString())
    bundle.putString("like_num", like.toString())
    bundle.putString("comment_target", target)
    bundle.putString("comment_id", commentId.toString())
    EventUtils.reportBundle("comment_show", bundle)
  }

    /** 评论-点击时上报 */
    @JvmStatic
    fun trackCommentClick(
    source: String,
    id: Long?,
    type: Int,
    comment_action: String,
    reply: Int?,
    like: Int?,
    target: String,
    result: String?,
    commentId: Long?
) {
    val bundle = Bundle()
    bundle.putString("scene", "post")
    bundle.putString("source", source)
    // Nullable arguments go through Kotlin's nullable toString, so a null id, reply, like or
    // commentId is sent as the text "null". A null result is put as a null value.
    bundle.putString("post_id", id.toString())
    bundle.putString("list_id", type.toString())
    bundle.putString("comment_action", comment_action)
    bundle.putString("reply_num", reply.toString())
    bundle.putString("like_num", like.toString())
    bundle.putString("comment_target", target)
    bundle.putString("comment_result", result)
    bundle.putString("comment_id", commentId.toString())
    EventUtils.reportBundle("comment_click", bundle)
  }
}
