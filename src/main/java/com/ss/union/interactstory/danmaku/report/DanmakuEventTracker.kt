/*
 * Builds analytics bundles for danmaku interface events and passes each one to
 * EventUtils.reportBundle under a fixed event name. The object keeps no state, and every method
 * adds story_id and story_type. Ids, counts and flags are all stored as strings.
 */
package com.ss.union.interactstory.danmaku.report

import android.os.Bundle
import com.ss.union.interactstory.utils.EventUtils

object DanmakuEventTracker {
    /**
     * 唤起底部输入框时触发上报
     */
    fun reportKeyboardShow(storyId: Long, storyType: String) {
        val bundle = Bundle()
        // The numeric id is stored as a string, like every other value in these bundles.
        bundle.putString("story_id", storyId.toString())
        bundle.putString("story_type", storyType)
        EventUtils.reportBundle("player_bulletscreen_keyboard_show", bundle)
    }

    /**
     * 点击发送评论时触发上报
     */
    fun reportSendDanma(success: Boolean, storyId: Long, errorCode: Int, danmaContent: String, storyType: String) {
        val bundle = Bundle()
        bundle.putString("story_id", storyId.toString())
        // The result becomes "success" or "fail", and error_code is sent in both cases.
        bundle.putString("result", if (success) "success" else "fail")
        bundle.putString("error_code", errorCode.toString())
        // The full text the user entered goes under source_word.
        bundle.putString("source_word", danmaContent)
        bundle.putString("story_type", storyType)
        EventUtils.reportBundle("player_bulletscreen_keyboard_send", bundle)
    }

    /**
     * 弹幕列表里评论展示时触发上报
     */
    fun reportScrollShow(storyId: Long, count: Int, index: Int, storyType: String) {
        val bundle = Bundle()
        bundle.putString("story_id", storyId.toString())
        bundle.putString("bulletscreen_num", count.toString())
        // index is zero-based and is reported one-based, so index 0 becomes "1".
        bundle.putString("bulletscreen_list", (index + 1).toString())
        bundle.putString("story_type", storyType)
        EventUtils.reportBundle("player_bulletscreen_scroll_show", bundle)
    }

    /**
     * 点击列表里评论时触发上报
     */
    fun reportScrollClick(storyId: Long, bulletscreenId: Long, likeNum: Int, storyType: String) {
        val bundle = Bundle()
        bundle.putString("story_id", storyId.toString())
        bundle.putString("bulletscreen_id", bulletscreenId.toString())
        // The like count is sent as a string alongside the clicked danmaku's id.
        bundle.putString("like_num", likeNum.toString())
        bundle.putString("story_type", storyType)
        EventUtils.reportBundle("player_bulletscreen_scroll_click", bundle)
    }

    /**
     * 点赞后触发上报
     */
    fun reportLikeClick(storyId: Long, liked: Boolean, likeNum: Int, bulletscreenId: Long, storyType: String) {
        val bundle = Bundle()
        bundle.putString("story_id", storyId.toString())
        // liked maps to "like" and any false value to "unlike".
        bundle.putString("button_name", if (liked) "like" else "unlike")
        bundle.putString("like_num", likeNum.toString())
        bundle.putString("bulletscreen_id", bulletscreenId.toString())
        bundle.putString("story_type", storyType)
        EventUtils.reportBundle("player_bulletscreen_like_click", bundle)
    }

    /**
     * 点击举报时触发上报
     */
    fun reportReportClick(storyId: Long, bulletscreenId: Long, storyType: String) {
        val bundle = Bundle()
        bundle.putString("story_id", storyId.toString())
        // Only the story and danmaku ids are sent, with no result or count.
        bundle.putString("bulletscreen_id", bulletscreenId.toString())
        bundle.putString("story_type", storyType)
        EventUtils.reportBundle("player_bulletscreen_report_click", bundle)
    }
}
