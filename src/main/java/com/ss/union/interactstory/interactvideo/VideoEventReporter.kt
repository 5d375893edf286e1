/*
 * Declares the video player's tracking calls as an interface with no implementing code. Each
 * method carries an annotation holding an event name such as videoplayer_enter, and each parameter
 * carries one holding the key it goes under, such as story_id; these annotation strings are the
 * only place the event and key names appear. Callers get an implementation only through
 * Holder.getInstance, which hands the interface's Class object to the easyevent library and
 * returns what it gives back.
 */
package com.ss.union.interactstory.interactvideo

import com.bytedance.ad.easyevent.a.a_2
import com.bytedance.ad.easyevent.a.b_2
import com.bytedance.ad.easyevent.a.c_2

interface VideoEventReporter {
    /**
     * 进入播放器
     */
    @a_2(a = "videoplayer_enter")
    fun reportPlayerEnter(
        @c_2(a = "source") source: String,
        @c_2(a = "story_id") storyId: Long,
        @c_2(a = "account_state") accountState: String
    )

    /**
     * 点击进度条按钮
     */
    @a_2(a = "videoplayer_progressbar_click")
    @b_2(a = "button_name:slide")
    fun reportProgressBarClick(@c_2(a = "story_id") storyId: Long)

    /**
     * 进度条展示事件
     */
    @a_2(a = "videoplayer_progressbar_show")
    fun reportProgressBarShow(@c_2(a = "story_id") storyId: Long)

    /**
     * 播放按钮展示
     */
    @a_2(a = "videoplayer_playbutton_show")
    fun reportPlayButtonShow(
        @c_2(a = "story_id") storyId: Long,
        @c_2(a = "playbutton_state") playbuttonState: String
    )

    /**
     * 播放按钮点击
     */
    @a_2(a = "videoplayer_playbutton_click")
    fun reportPlayButtonClick(
        @c_2(a = "story_id") storyId: Long,
        @c_2(a = "playbutton_state") playbuttonState: String
    )

    /**
     * 回溯展示
     * @param storyId
     */
    @a_2(a = "videoplayer_videorecord_show")
    fun reportVideoRecordShow(@c_2(a = "story_id") storyId: Long)

    /**
     * 回溯点击
     * @param storyId
     * @param buttonName
     */
    @a_2(a = "videoplayer_videorecord_click")
    fun reportVideoRecordClick(
        @c_2(a = "story_id") storyId: Long,
        @c_2(a = "button_name") buttonName: String
    )

    /**
     * 视频结束页
     * @param storyId
     */
    @a_2(a = "videoplayer_endingpage_show")
    fun reportEndingPageShow(@c_2(a = "story_id") storyId: Long)

    /**
     * 点击结束页按钮
     * @param storyId
     * @param buttonName
     */
    @a_2(a = "videoplayer_endingpage_click")
    fun reportEndingPageClick(
        @c_2(a = "story_id") storyId: Long,
        @c_2(a = "button_name") buttonName: String
    )

    /**
     * 进度条回溯展示
     * @param storyId
     */
    @a_2(a = "videoplayer_progressback_show")
    fun reportProgressBackShow(@c_2(a = "story_id") storyId: Long)

    /**
     * 进度条回溯点击
     * @param storyId
     */
    @a_2(a = "videoplayer_progressback_click")
    fun reportProgressBackClick(@c_2(a = "story_id") storyId: Long)

    /**
     * 视频选项点击
     */
    @a_2(a = "videoplayer_videochoice_click")
    fun reportVideoChoiceClick(@c_2(a = "story_id") storyId: Long,
                               @c_2(a = "video_id") videoId: Long,
                               @c_2(a = "choice_order") choiceOrder: Int,
                               @c_2(a = "choice_id") choiceId: Long)

    /**
     * 视频选项展示
     */
    @a_2(a = "videoplayer_videochoice_show")
    fun reportVideoChoiceShow(@c_2(a = "story_id") storyId: Long,
                              @c_2(a = "video_id") videoId: Long,
                              @c_2(a = "choice_order") choiceOrder: Int)

    /**
     * 视频加载失败
     */
    @a_2(a = "videoplayer_videoloading_fail")
    fun reportVideoLoadingFail(@c_2(a = "story_id") storyId: Long,
                               @c_2(a = "error_code") errorCode: Int)

    /**
     * This event's name has no videoplayer_ prefix, unlike the ones above, and it sends video_id,
     * button_name and source along with the story_id that reportProgressBackClick sends.
     */
    @a_2(a = "progressback_click")
    fun reportVideoProgressBackClick(@c_2(a = "story_id") storyId: Long,
                               @c_2(a = "video_id") videoId: Long,
                               @c_2(a = "button_name") buttonName: String,
                               @c_2(a = "source") source: String)

    /**
     * This is the show counterpart of the method above, named progressback_show, and it sends
     * video_num as an Int alongside story_id, video_id and source.
     */
    @a_2(a = "progressback_show")
    fun reportVideoProgressBackShow(@c_2(a = "story_id") storyId: Long,
                                     @c_2(a = "video_id") videoId: Long,
                                     @c_2(a = "video_num") videoNum: Int,
                                     @c_2(a = "source") source: String)

    /**
     * The companion object is named, so Java callers reach it as
     * VideoEventReporter.Holder.getInstance().
     */
    companion object Holder {
        fun getInstance(): VideoEventReporter {
            // Each call asks the library again for an instance, because nothing in this code keeps
            // the result.
            return com.bytedance.ad.easyevent.b_2.a(VideoEventReporter::class.java)
        }
    }
}
