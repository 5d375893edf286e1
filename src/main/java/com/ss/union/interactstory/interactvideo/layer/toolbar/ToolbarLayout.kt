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

class ToolbarLayout
constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs),
  ToolbarView {

  private val binding: InteractiveVideoToolbarLayerBinding

  // Must be set through setLayer before any click or seek event, since every listener below reads
  // it and a lateinit property throws until assigned.
  private lateinit var layer: ToolbarCallback
  private var danmuEnabled = true
  // While the user drags the seek bar, playback progress updates are ignored
  private var isSeeking = false

  init {
    binding = InteractiveVideoToolbarLayerBinding.inflate(layoutInflater(context), this, true)
    updateDanmuIcon()

    binding.ivDanmuSwitch.setAntiQuickClickListener {
      danmuEnabled = !danmuEnabled
      updateDanmuIcon()
      // Auto-hide is allowed only while danmu is enabled.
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

    // The click only runs after construction, so hideRecordTask is assigned by then even though it
    // is declared below.
    binding.ivRecordClose.setAntiQuickClickListener {
      gone(binding.layoutRecentRecord)
      layer.onVideoCompleted()
      // Drops the pending hide so it does not fire after the prompt was closed.
      removeCallbacks(hideRecordTask)
    }

    binding.tvRecordJump.setAntiQuickClickListener {
      removeCallbacks(hideRecordTask)
      gone(binding.layoutRecentRecord)
      layer.onVideoPaused()
    }

    binding.ivClose.setAntiQuickClickListener { layer.onVideoStopped() }

    binding.fullscreenSeekBar.setOnSSSeekBarChangeListener(object : SSSeekBar.SeekBarChangeListener {

      // Holds the last user-dragged value across drags, so a touch without movement reports the
      // previous drag's value, or 0 before any drag.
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
        // Auto-hide is paused for the whole drag and rescheduled when the touch ends.
        layer.cancelAutoHide()
      }

      override fun onStopTrackingTouch(seekBar: SSSeekBar) {
        isSeeking = false
        layer.onSeekProgress(progress)
        layer.scheduleAutoHide()
      }
    })

    gone(binding.layoutRecentRecord)
    binding.interactTvBacktrack.setAntiQuickClickListener { layer.onVideoRelease() }
    binding.backtrackView.setActionHandler(object : BacktrackInfoView.ActionHandler {
      override fun onNodeSelected(part: Int) {
        layer.onSeek(part)
      }

      override fun onReplay() {
        layer.onBufferingStart()
      }
    })
    // Starts transparent so the fade-in in setStoryNodes runs from 0 to 1.
    binding.backtrackView.alpha = 0f
  }

  // Hides the recent-record prompt after it has been shown for a while
  private val hideRecordTask = Runnable { gone(binding.layoutRecentRecord) }

  private fun updateDanmuIcon() {
    if (danmuEnabled) {
      binding.ivDanmuSwitch.setImageResource(R.drawable.is_icon_interactive_video_danmu_on)
      show(binding.layoutDanmuInput)
    } else {
      binding.ivDanmuSwitch.setImageResource(R.drawable.is_icon_interactive_video_danmu_off)
      gone(binding.layoutDanmuInput)
    }
  }

  override fun setLayer(layer: ToolbarCallback) {
    this.layer = layer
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

  override fun onShown() {
    show(binding.layoutTools)
    show(binding.layoutToolTitle)
    gone(binding.backtrackView)
  }

  override fun onHidden() {
    invisible(binding.layoutTools)
    gone(binding.layoutToolTitle)
    // Fades out over 200 ms and only then removes the view from layout; onShown hides it at once
    // without restoring alpha.
    binding.backtrackView.animate()
      .alpha(0f)
      .setDuration(200L)
      .withEndAction { gone(binding.backtrackView) }
      .start()
  }

  override fun onReset() {
    show(binding.layoutRecentRecord)
    // The recent-record prompt stays visible for 3000 ms unless closed or jumped first.
    postDelayed(hideRecordTask, 3000L)
  }

  override fun setStoryNodes(storyList: List<StoryNode>) {
    gone(binding.layoutRecentRecord)
    gone(binding.layoutTools)
    binding.backtrackView.bindStoryList(storyList)
    binding.backtrackView.animate()
      .alpha(1f)
      .setDuration(200L)
      .withStartAction { show(binding.backtrackView) }
      .start()
  }

  override fun showStoryNodes(storyList: List<StoryNode>) {
    // Rebinds only when the view and all its ancestors are visible; otherwise the list is ignored.
    if (binding.backtrackView.isShown) {
      binding.backtrackView.bindStoryList(storyList)
    }
  }

}
