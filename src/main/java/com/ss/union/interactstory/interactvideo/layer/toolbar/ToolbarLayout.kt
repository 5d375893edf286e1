/*
 * Drives the fullscreen toolbar of an interactive video player: it shows playback progress, the
 * play button, the danmu toggle, a recent-record prompt and a backtrack list of story nodes, and
 * sends every user action to the ToolbarCallback set through setLayer. The player pushes state in
 * through the ToolbarView overrides, while the listeners registered in init report clicks and
 * seeks back. setLayer must receive a non-null callback before any click or seek happens, because
 * every listener reads the lateinit layer. The isSeeking flag links the seek bar listener to
 * updateProgress, so a drag is not overwritten by playback ticks.
 */
package com.ss.union.interactstory.interactvideo.layer.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.ss.android.videoshop.k.b_2
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.InteractiveVideoToolbarLayerBinding
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.invisible
import com.ss.union.interactstory.interactvideo.backtrack.BacktrackInfoView
import com.ss.union.interactstory.layoutInflater
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.show
import com.ss.union.interactstory.video.layer.SSSeekBar
import com.ss.union.model.interactivevideo.StoryNode

internal class ToolbarLayout
constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs),
  ToolbarView {

  private val binding: InteractiveVideoToolbarLayerBinding

  private lateinit var layer: ToolbarCallback
  private var danmuEnabled = true
  // While the user drags the seek bar, playback progress updates are ignored
  private var isSeeking = false

  init {
    binding = InteractiveVideoToolbarLayerBinding.inflate(layoutInflater(), this, true)
    updateDanmuIcon()

    // Flipping the flag also shows or hides the danmu input, and the new value is passed to
    // setAllowAutoHide, so auto-hide is turned off while danmu is disabled.
    binding.ivDanmuSwitch.setAntiQuickClickListener {
      danmuEnabled = !danmuEnabled
      updateDanmuIcon()
      layer.setAllowAutoHide(danmuEnabled)
      layer.refreshAutoHide()
    }

    binding.ivPlay.setAntiQuickClickListener {
      layer.onPlayClick()
      layer.refreshAutoHide()
    }

    binding.layoutDanmuInput.setAntiQuickClickListener {
      layer.onVideoClick()
      layer.refreshAutoHide()
    }

    // Both record buttons remove the pending hideRecordTask. That task is created after this block
    // runs, but it is only read when a button is clicked.
    binding.ivRecordClose.setAntiQuickClickListener {
      binding.layoutRecord.gone()
      layer.onVideoCompleted()
      removeCallbacks(hideRecordTask)
    }

    binding.tvRecordJump.setAntiQuickClickListener {
      removeCallbacks(hideRecordTask)
      binding.layoutRecord.gone()
      layer.onVideoPaused()
    }

    binding.ivClose.setAntiQuickClickListener { layer.onVideoStopped() }

    binding.fullscreenSeekBar.setOnSSSeekBarChangeListener(object : SSSeekBar.SeekBarChangeListener {

      // Holds the value of the current touch. It starts at the bar's progress, so a touch
      // without movement seeks to where the bar already is.
      private var progress = 0f

      override fun onProgressChanged(seekBar: SSSeekBar, progress: Float, fromUser: Boolean) {
        if (fromUser) {
          this.progress = progress
          val time = layer.progressToTime(progress)
          binding.fullscreenTimeTv.text = b_2.a(time)
        }
      }

      override fun onStartTrackingTouch(seekBar: SSSeekBar) {
        isSeeking = true
        this.progress = seekBar.progress.toFloat()
        layer.cancelAutoHide()
      }

      // The seek is sent once, on release, with the last dragged value. Auto-hide stays cancelled
      // from the start of the touch until this point.
      override fun onStopTrackingTouch(seekBar: SSSeekBar) {
        isSeeking = false
        layer.onSeekProgress(progress)
        layer.scheduleAutoHide()
      }
    })

    binding.layoutRecord.gone()
    binding.interactTvBacktrack.setAntiQuickClickListener { layer.onVideoRelease() }
    binding.backtrackInfoView.actionHandler = object : BacktrackInfoView.ActionHandler {
      override fun onNodeSelected(part: Int) {
        layer.onSeek(part)
      }

      override fun onReplay() {
        layer.onBufferingStart()
      }
    }
    // Starting fully transparent lets the first setStoryNodes call fade the view in from 0 to 1.
    binding.backtrackInfoView.alpha = 0f
  }

  // Hides the recent-record prompt after it has been shown for a while
  private val hideRecordTask = Runnable { binding.layoutRecord.gone() }

  private fun updateDanmuIcon() {
    if (danmuEnabled) {
      binding.ivDanmuSwitch.setImageResource(R.drawable.is_icon_interactive_video_danmu_on)
      binding.layoutDanmuInput.show()
    } else {
      binding.ivDanmuSwitch.setImageResource(R.drawable.is_icon_interactive_video_danmu_off)
      binding.layoutDanmuInput.gone()
    }
  }

  // A null callback is ignored, and any previous callback is kept.
  override fun setLayer(layer: ToolbarCallback?) {
    this.layer = layer ?: return
  }

  override fun updateProgress(playTime: Long, duration: Long) {
    if (isSeeking) {
      return
    }
    binding.fullscreenSeekBar.progress = b_2.a(playTime, duration)
    binding.fullscreenTimeTv.text = b_2.a(playTime)
    binding.fullscreenTimeTvEnd.text = b_2.a(duration)
  }

  override fun showControls() {
    binding.ivPlay.setImageResource(R.drawable.is_icon_interactive_video_pause);
  }

  override fun hideControls() {
    binding.ivPlay.setImageResource(R.drawable.is_icon_interactive_video_play);
  }

  // Showing the controls hides the backtrack view at once. Hiding them fades it out over 200 ms
  // and removes it only when the fade ends.
  override fun onShown() {
    binding.fullscreenBottom.show()
    binding.layoutFullscreen.show()
    binding.backtrackInfoView.gone()
  }

  override fun onHidden() {
    binding.fullscreenBottom.invisible()
    binding.layoutFullscreen.gone()
    binding.backtrackInfoView.animate()
      .alpha(0f)
      .setDuration(200L)
      .withEndAction { binding.backtrackInfoView.gone() }
      .start()
  }

  // The prompt stays for 3000 ms unless one of its buttons removes the delayed hide first.
  override fun onReset() {
    binding.layoutRecord.show()
    postDelayed(hideRecordTask, 3000L)
  }

  // The view is made visible when the 200 ms fade starts, so it never appears at an old alpha. A
  // null list binds as empty.
  override fun setStoryNodes(storyList: MutableList<StoryNode>?) {
    binding.layoutRecord.gone()
    binding.fullscreenBottom.gone()
    binding.backtrackInfoView.bindStoryList(storyList.orEmpty())
    binding.backtrackInfoView.animate()
      .alpha(1f)
      .setDuration(200L)
      .withStartAction { binding.backtrackInfoView.show() }
      .start()
  }

  // The list is only rebound while the view and its ancestors are visible. Otherwise the call is
  // dropped, and setStoryNodes must bind it later.
  override fun showStoryNodes(storyList: MutableList<StoryNode>?) {
    if (binding.backtrackInfoView.isShown) {
      binding.backtrackInfoView.bindStoryList(storyList.orEmpty())
    }
  }

}
