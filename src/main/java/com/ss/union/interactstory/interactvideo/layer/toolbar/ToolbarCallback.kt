/*
 * Contract between the toolbar view and its layer: seek, play and click input go in, and playback
 * lifecycle and auto-hide timing come out. Listener extends it with visibility, play-state and
 * story-node notifications, and gives no-op defaults for the three auto-hide methods plus a
 * progressToTime that always returns 0, so outside listeners need not implement them.
 */
package com.ss.union.interactstory.interactvideo.layer.toolbar

import com.ss.union.model.interactivevideo.StoryNode

internal interface ToolbarCallback {
    fun onSeekProgress(progress: Float)
    fun onSeek(position: Int)
    fun setAllowAutoHide(allow: Boolean)
    fun progressToTime(progress: Float): Long
    fun onVideoRelease()
    fun cancelAutoHide()
    fun scheduleAutoHide()
    fun refreshAutoHide()
    fun onVideoPrepared()
    fun onVideoPaused()
    fun onVideoCompleted()
    fun onVideoStopped()
    fun onBufferingStart()
    fun onPlayClick()
    fun onVideoClick()

    interface Listener: ToolbarCallback {
        fun onToolbarVisibilityChanged(visible: Boolean, canAutoHide: Boolean)
        fun onPlayStateChanged(isPlaying: Boolean)
        fun updateStoryNodes(storyList: MutableList<StoryNode>?)

        override fun progressToTime(progress: Float): Long {
            return 0
        }
        override fun cancelAutoHide() {
        }
        override fun scheduleAutoHide() {
        }
        override fun refreshAutoHide() {
        }
    }
}
