/*
 * Video layer that owns a toolbar view, shows and hides it in response to player events, and turns
 * user input into layer commands for the player. handleEvent maps event codes to show, hide,
 * toggle, progress, story-list and control-visibility actions. showToolbar and hideToolbar keep
 * toolbarShown as the one visibility flag and arm or cancel a 3-second auto-hide posted on the
 * layer's handler. Most callback methods do their own work and then forward to the optional
 * listener, so a listener's auto-hide hooks run alongside this layer's timer.
 */
package com.ss.union.interactstory.interactvideo.layer.toolbar

import android.content.Context
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.ss.android.videoshop.command.LayerCommand
import com.ss.android.videoshop.event.ProgressEvent
import com.ss.android.videoshop.event.Event
import com.ss.android.videoshop.layer.base.BaseLayer
import com.ss.union.interactstory.interactvideo.layer.StoryListEvent
import com.ss.union.interactstory.video.layer.LayerIds
import com.ss.union.model.interactivevideo.StoryNode
import java.util.Collections

internal class ToolbarLayer: BaseLayer(), ToolbarCallback {
    private var toolbar: ToolbarView? = null

    private var toolbarShown = false
    private var allowAutoHide = true

    private var listener: ToolbarCallback.Listener? = null

    // Video event types this layer listens to
    private val supportedEvents = arrayListOf(
        101, 106, 104, 105, 200, 102, 300, 304, 100, 116, 112, 115, 102,
        1006, 1007, 2002
    )

    override fun getLayerId(): Int = LayerIds.TOOLBAR

    override fun getEventTypes(): ArrayList<Int>? {
        return supportedEvents
    }

    override fun onCreateView(context: Context, inflater: LayoutInflater?): MutableList<Pair<View, RelativeLayout.LayoutParams>> {
        // The view is created once and reused on later calls; setLayer hands it this layer so its
        // input reaches the ToolbarCallback methods below.
        if (toolbar == null) {
            toolbar = ToolbarLayout(context)
            toolbar!!.setLayer(this)
        }
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // One entry that fills the whole layer; the cast requires ToolbarLayout to be a View.
        return Collections.singletonList(Pair(toolbar as View, layoutParams))
    }

    override fun handleEvent(event: Event): Boolean {
        when (event.type) {
            112,
            1006 -> {
                showToolbar()
            }
            1007 -> {
                hideToolbar()
            }
            200 -> {
                val progressEvent = event as ProgressEvent
                toolbar?.updateProgress(progressEvent.position, progressEvent.duration)
            }
            304 -> {
                Log.d("InteractiveVideoToolsLa", "handleVideoEvent: toolbarShow=$toolbarShown")
                toggleToolbar()
            }
            2002 -> {
                val storyListEvent = event as StoryListEvent
                // The copy is a new list, and the view and listener both receive that same
                // instance rather than the event's own list.
                val storyList = storyListEvent.storyList.toMutableList()
                toolbar?.setStoryNodes(storyList)
                listener?.updateStoryNodes(storyList)
            }
            104,
            105 -> {
                toolbar?.showControls()
            }
            106 -> {
                toolbar?.hideControls()
            }
        }
        return false
    }

    fun updateStoryNodes(storyList: MutableList<StoryNode>) {
        toolbar?.showStoryNodes(storyList)
    }

    fun setListener(listener: ToolbarCallback.Listener?) {
        this@ToolbarLayer.listener = listener
    }

    private fun toggleToolbar() {
        if (toolbarShown) {
            hideToolbar()
        } else {
            showToolbar()
        }
    }

    override fun refreshAutoHide() {
        // Only a visible toolbar has its countdown restarted; the listener is told either way.
        if (toolbarShown) {
            cancelAutoHide()
            scheduleAutoHide()
        }
        listener?.refreshAutoHide()
    }

    override fun cancelAutoHide() {
        // Works because autoHideTask is a single stored instance, so removeCallbacks matches what
        // postDelayed queued.
        handler.removeCallbacks(autoHideTask)
        listener?.cancelAutoHide()
    }

    private fun showToolbar() {
        // The guard stops repeated show events from queuing extra timers or renotifying the
        // listener.
        if (toolbarShown) {
            return
        }
        toolbarShown = true
        // On show the listener hears first and then the view; hideToolbar updates the view first
        // and then the listener.
        listener?.onToolbarVisibilityChanged(toolbarShown, allowAutoHide)
        toolbar?.onShown()
        scheduleAutoHide()
    }

    private fun hideToolbar() {
        if (!toolbarShown) {
            return
        }
        // The pending task is cancelled first, so it cannot fire again after the toolbar is
        // already hidden.
        cancelAutoHide()
        toolbarShown = false
        toolbar?.onHidden()
        listener?.onToolbarVisibilityChanged(toolbarShown, allowAutoHide)
    }

    override fun scheduleAutoHide() {
        // postDelayed does not drop earlier posts, so callers that restart the timer cancel first.
        // If the task fires while the toolbar is hidden, the guard in hideToolbar makes it do
        // nothing.
        handler.postDelayed(autoHideTask, 3000)
        listener?.scheduleAutoHide()
    }

    override fun onVideoPrepared() {
        toolbar?.onReset()
        listener?.onVideoPrepared()
    }

    override fun onVideoPaused() {
        // Cancelling and then rescheduling gives a paused video a fresh 3-second countdown.
        cancelAutoHide()
        listener?.onVideoPaused()
        scheduleAutoHide()
    }

    override fun onVideoCompleted() {
        listener?.onVideoCompleted()
    }

    override fun onVideoStopped() {
        refreshAutoHide()
        listener?.onVideoStopped()
    }

    override fun setAllowAutoHide(allow: Boolean) {
        allowAutoHide = allow
        listener?.setAllowAutoHide(allow)
    }

    override fun onVideoRelease() {
        cancelAutoHide()
        listener?.onVideoRelease()
    }

    override fun onSeek(position: Int) {
        listener?.onSeek(position)

        // The listener hears the seek before the toolbar is hidden.
        hideToolbar()
    }

    override fun onBufferingStart() {
        listener?.onBufferingStart()
    }

    override fun onSeekProgress(progress: Float) {
        val positionInMills = progressToTime(progress)
        // The command carries the millisecond position computed from the percentage.
        sendCommand(LayerCommand(209, positionInMills))
        listener?.onSeekProgress(progress)
    }

    override fun progressToTime(progress: Float): Long {
        val duration = if (playbackState != null) playbackState!!.duration else 0L
        // Progress is a percentage: 25 with a 200000 ms duration gives 25 * 200000 / 100 = 50000
        // ms. A missing playbackState or a non-positive duration yields 0.
        return if (duration > 0) (progress * duration * 1.0f / 100).toLong() else 0L
    }

    /**
     * Requires playbackState; the listener gets the state expected after the click, before
     * the command is sent.
     */
    override fun onPlayClick() {
        listener?.onPlayStateChanged(!playbackState!!.isPlaying)
        // 208 is sent when the video is currently playing and 207 otherwise, using the state read
        // before the command.
        val cmd = if (playbackState!!.isPlaying) {
            208
        } else {
            207
        }
        sendCommand(LayerCommand(cmd))
    }

    override fun onVideoClick() {
        listener?.onVideoClick()
    }

    /**
     * Kept as one object so cancelAutoHide can remove exactly what scheduleAutoHide posted.
     */
    private val autoHideTask = object : Runnable {
        override fun run() {
            hideToolbar()
        }
    }

}
