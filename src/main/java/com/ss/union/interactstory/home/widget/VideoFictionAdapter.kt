/*
 * Shows a list of video fiction cards, each with a cover, a name and one action button, and
 * forwards clicks to the owning screen. Game fictions get a download flow, and the download
 * listener's callbacks switch the card between its read layout and its download-progress layout.
 * Other fictions either subscribe or open the reader. A click on a card scrolls it to the center
 * and reports it through onItemSelect. A rebind that carries a FictionItem payload restyles only
 * the selection state, and each holder tracks its current fiction so that it can move its
 * subscription observer when the holder is recycled.
 */
package com.ss.union.interactstory.home.widget

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.download.api.download.DownloadController
import com.ss.android.download.api.download.DownloadModel
import com.ss.android.download.api.model.DownloadShortInfo
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.ttvideoengine.Resolution
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.ItemHomeVideoFictionListBinding
import com.ss.union.interactstory.download.BaseDownloadAdapter
import com.ss.union.interactstory.download.DownloadBoundHolder
import com.ss.union.interactstory.download.DownloadBoundTriple
import com.ss.union.interactstory.download.DownloadManager
import com.ss.union.interactstory.download.NoOpDownloadEventHandler
import com.ss.union.interactstory.download.PluginDownloadModel
import com.ss.union.interactstory.download.listener.EnhancedDownloadListener
import com.ss.union.interactstory.download.model.PluginFiction
import com.ss.union.interactstory.fiction.canSubscribe
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.setOnClick
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.fiction.toPlayEntity
import com.ss.union.interactstory.home.CenterSmoothScrollHelper
import com.ss.union.interactstory.home.utils.HomeAnalytics
import com.ss.union.interactstory.tracker.HomepageTracker
import com.ss.union.interactstory.utils.FictionSubscribeStateManager
import com.ss.union.interactstory.utils.onSubscribeClicked
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.utils.ItemActionCallback
import com.ss.union.interactstory.utils.SubscribeAction
import com.ss.union.interactstory.video.util.FormatUtils
import com.ss.union.interactstory.video.util.VideoPreloadUtil
import com.ss.union.model.core.Fiction
import com.ss.union.model.core.Video

/**
 * The fictions list is read by index on every bind and click and is never copied, so it must stay
 * in step with any notify calls. categoryId and cateGoryType go only to analytics and tracking.
 * onItemSelect receives the fiction, its position and the isGameDownload flag chosen by the click.
 */
class VideoFictionAdapter(
  private val categoryId: Int,
  private val fictions: List<FictionItem>,
  private val cateGoryType: String,
  private val lifecycleOwner: LifecycleOwner,
  private val onItemSelect: (fiction: Fiction, position: Int, isGameDownload: Boolean) -> Unit
) : BaseDownloadAdapter<VideoFictionAdapter.ViewHolder>() {
  /**
   * Looks up fictions[position] directly, so position must be a valid index or the lookup throws.
   */
  fun dispatchItemSelect(position: Int, isGameDownload: Boolean) {
    onItemSelect(fictions[position].fiction, position, isGameDownload)
  }

  /**
   * attachToRoot is false because RecyclerView adds the item view itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      ItemHomeVideoFictionListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )
  }

  /**
   * super runs before the holder binds, so the base adapter's work happens ahead of the card's own
   * state.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    Log.d("VideoFictionAdapter", "onBindViewHolder: position=${position}")
    holder.bind(fictions[position])
  }

  /**
   * An empty payload list means a full rebind. Otherwise only the first payload is read. If it is
   * a FictionItem, only the bold name and mask change; for example, a payload whose selected is
   * true makes the name bold and shows the mask. Any other payload type leaves the card unchanged.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position)
    } else {
      val payload = payloads[0]
      Log.d("VideoFictionAdapter", "onBindViewHolder: with payload position=${position},payload=$payload")
      if (payload is FictionItem) {
        holder.applyReadState(payload)
      }
    }
  }

  override fun getItemCount(): Int {
    return fictions.size
  }

  /**
   * Reports the click, then opens the detail page. The context is cast to Activity, so a
   * non-Activity context throws ClassCastException.
   */
  fun openFiction(context: Context, position: Int) {
    HomeAnalytics.reportMultiVideoClick("storyenter", categoryId, cateGoryType)
    HomepageTracker.trackCardDetail(
      fictions[position].fiction,
      categoryId,
      position,
      "multivideo",
      cateGoryType,
      true,
      true
    )
    ISUtils.openFictionDetailFromActivity(
      context as Activity,
      fictions[position].fiction,
      "homepage"
    )
  }

  /**
   * Only scrolls the list so that the item at position sits in the center; it does not notify or
   * rebind anything.
   */
  fun refreshItem(position: Int) {
    CenterSmoothScrollHelper.smoothScrollToCenter(recyclerView, position)
  }

  /**
   * Inner so that click handlers can reach the adapter's ids, openFiction and dispatchItemSelect.
   * All fields below are per-binding state that bind resets or overwrites.
   */
  inner class ViewHolder(val binding: ItemHomeVideoFictionListBinding) :
    RecyclerView.ViewHolder(binding.root), DownloadBoundHolder {
    /**
     * Stays null for non-game fictions, which makes boundTriple report no task.
     */
    private var downloadTask: PluginDownloadModel? = null
    private var mDownloadListener: EnhancedDownloadListener? = null
    private var mDownloadCallback: NoOpDownloadEventHandler? = null
    /**
     * Records which fiction the subscribe observer is attached to, so that the next bind can
     * unregister it by that fiction's id.
     */
    private var boundFiction: Fiction? = null
    /**
     * A single observer instance per holder, so register and unregister always refer to the same
     * object.
     */
    private val subscribeObserver = object : Observer<Boolean> {
      override fun onChanged(isSubscribed: Boolean) {
        Log.d(
          "VideoFictionAdapter", "isSubscribed?$isSubscribed,fictionName=${boundFiction?.name}"
        )
        // Writes the new state into the bound Fiction object itself, which is the same instance
        // held in the list, then refreshes the button text. A null boundFiction makes this a
        // no-op.
        boundFiction?.apply {
          this.isSubscribed = isSubscribed
          bindTitle(this)
        }
      }
    }
    /**
     * True only while the holder shows a game fiction; isBound reads it.
     */
    private var pluginGame: Boolean = false

    fun bind(data: FictionItem) {
      // Detaches the observer from the previous fiction first, so a recycled holder stops
      // receiving that fiction's subscription changes.
      boundFiction?.let { fiction ->
        FictionSubscribeStateManager.unregister(fiction.id, subscribeObserver)
      }

      val fiction = data.fiction
      // Set before the observer is registered, since registering on an active screen delivers the
      // current state at once, and it must land in this fiction.
      boundFiction = fiction
      // Recycled holders may still show download progress from an earlier game, so the card
      // returns to the read layout before either branch runs.
      binding.layoutDownloadInfo.setGone()
      binding.layoutRead.showView()
      itemView.tag = fiction
      binding.setFiction(fiction)
      binding.setFictionName(cateGoryType)

      // Name and cover clicks pass true as isGameDownload for every fiction type.
      val itemClick: (View) -> Unit = {
        selectItem(true)
      }
      binding.tvName.setOnClick(itemClick)
      binding.ivCover.setOnClick(itemClick)
      // Cleared on every bind, so only bindPluginGame can set a task.
      downloadTask = null
      if (ISUtils.isGameFiction(fiction)) {
        pluginGame = true
        bindPluginGame(fiction)
      } else {
        pluginGame = false
        // Dropping the game handlers means a non-game card exposes an all-null boundTriple.
        mDownloadListener = null
        mDownloadCallback = null
        bindNormalFiction(fiction)
      }
      preloadVideo(fiction.video)
      binding.ivCover.setImageURI(fiction.pic)
      // Selection styling comes last and uses the same code as the payload rebind.
      applyReadState(data)
    }

    /**
     * Both full binds and payload binds use this. Selected means bold name with the mask visible;
     * otherwise the name uses the default typeface and the mask is gone.
     */
    fun applyReadState(data: FictionItem) {
      if (data.selected) {
        binding.tvName.typeface = Typeface.DEFAULT_BOLD
        binding.maskView.visibility = View.VISIBLE
      } else {
        binding.tvName.typeface = Typeface.DEFAULT
        binding.maskView.visibility = View.GONE
      }
    }

    /**
     * Builds the download model, shows the total size, and installs the listener and event handler
     * that boundTriple exposes. The read button starts the download, and the progress area only
     * selects the card.
     */
    private fun bindPluginGame(fiction: Fiction) {
      Log.d("VideoFictionAdapter", "bindPluginGame: ${fiction.name}")
      binding.ivDownloadIcon.showView()
      downloadTask = PluginDownloadModel.fromFiction(
        fiction,
        "homepage",
        hashCode().toLong()
      )
      // The size text, for example "/" followed by the formatted size, is set only when both game
      // and gameApk are non-null.
      fiction.game?.gameApk?.let { gameApk ->
        binding.tvSizeProgressTotal.text = "/${
          FormatUtils.formatSize(
            gameApk.size,
            true
          )
        }"
      }
      createDownloadListener()
      // All three handlers read adapterPosition when they are called, not when the card was bound.
      // canResume opens the detail page, canPause opens the plugin fiction, and cancel only
      // records tracking.
      mDownloadCallback = object : NoOpDownloadEventHandler() {
        override fun canResume(info: DownloadInfo?): Boolean {
          openFiction(itemView.context, adapterPosition)
          return true
        }

        override fun canPause(info: DownloadInfo?): Boolean {
          HomepageTracker.trackCardDetail(
            fiction,
            categoryId,
            adapterPosition,
            "multivideo",
            cateGoryType,
            false,
            true
          )
          ISUtils.openPluginFiction(
            itemView.context as Activity,
            "homepage",
            "homepage",
            PluginFiction.fromFiction(fiction)
          )
          return true
        }

        override fun cancel(info: DownloadInfo?) {
          HomepageTracker.trackCardDetail(
            fiction,
            categoryId,
            adapterPosition,
            "multivideo",
            cateGoryType,
            false,
            true
          )
        }
      }
      // Selects the card with isGameDownload false, then starts the download for the downloadTask
      // built above.
      binding.layoutRead.setOnClick {
        // 将焦点移动到当前item
        selectItem(false)
        // 启动下载
        DownloadManager.getInstance()
          .startDownloadWithoutCallback(binding.layoutRead.context, downloadTask)
      }
      binding.layoutDownloadInfo.setOnClick {
        selectItem(true)
      }
    }

    /**
     * Also re-run from the subscribe result, which refreshes the title and resets the click
     * handler for the same fiction.
     */
    private fun bindNormalFiction(fiction: Fiction) {
      binding.ivDownloadIcon.setGone()
      bindTitle(fiction)
      // Only fictions that can be subscribed get the observer, so game cards and non-subscribable
      // cards never receive subscription changes.
      if (fiction.canSubscribe) {
        FictionSubscribeStateManager.register(
          fiction,
          lifecycleOwner,
          subscribeObserver
        )
      }
      binding.layoutRead.setOnClick {
        selectItem(false)
        // Subscribable fictions toggle their subscription here; all other fictions are tracked,
        // reported as "read" and opened in the reader.
        if (fiction.canSubscribe) {
          onSubscribeClicked(
            itemView.context,
            "homepage",
            fiction,
            object : ItemActionCallback {
              override fun onResult(isSubscribed: Boolean, operate: SubscribeAction) {
                bindNormalFiction(fiction)
              }

              override fun onComplete() {}
            })
        } else {
          HomepageTracker.trackCardDetail(
            fiction,
            categoryId,
            adapterPosition,
            "multivideo",
            cateGoryType,
            false,
            true
          )
          HomeAnalytics.reportMultiVideoClick(
            "read",
            categoryId,
            cateGoryType
          )
          ISUtils.openFictionFromSource(
            itemView.context as Activity,
            fiction,
            "homepage",
            "homepage"
          )
        }
      }
    }

    /**
     * The button text comes from the resource id the fiction returns, so it follows whatever state
     * the fiction holds, such as isSubscribed set by the observer.
     */
    private fun bindTitle(fiction: Fiction) {
      binding.btnReadNow.setText(fiction.getHomeCardBtnTextRes())
    }

    /**
     * Reads adapterPosition at click time, scrolls that item to the center, then reports it.
     */
    private fun selectItem(isGameDownload: Boolean) {
      refreshItem(adapterPosition)
      dispatchItemSelect(adapterPosition, isGameDownload)
    }

    /**
     * Each override calls super first, then switches the layout. Downloading, paused, waiting and
     * failed show the progress area. Reset, idle, update, resetToDefault and installed show the
     * read button.
     */
    private fun createDownloadListener() {
      mDownloadListener = object : EnhancedDownloadListener() {
        override fun onReset() {
          super.onReset()
          binding.btnReadNow.text =
            itemView.context.getString(R.string.is_download_status_start)
          binding.ivDownloadIcon.showView()
          binding.layoutDownloadInfo.setGone()
          binding.layoutRead.showView()
        }

        override fun markDownloading(downloadModel: DownloadModel, controller: DownloadController?) {
          super.markDownloading(downloadModel, controller)
          binding.layoutDownloadInfo.showView()
          binding.layoutRead.setGone()
          binding.tvDownloadStatus.text =
            itemView.context.getString(R.string.is_download_status_downloading)
        }

        override fun markPaused(info: DownloadShortInfo?, percent: Int) {
          super.markPaused(info, percent)
          binding.layoutDownloadInfo.showView()
          binding.layoutRead.setGone()
          binding.tvDownloadStatus.text =
            itemView.context.getString(R.string.is_download_status_continue)
          updateDownloadProgress(percent, info)
        }

        override fun onProgress(percent: Int, info: DownloadShortInfo?) {
          super.onProgress(percent, info)
          binding.tvDownloadStatus.text =
            itemView.context.getString(R.string.is_download_status_downloading)
          updateDownloadProgress(percent, info)
        }

        override fun resetToDefault(info: DownloadShortInfo?, progress: Int) {
          super.resetToDefault(info, progress)
          binding.btnReadNow.text =
            itemView.context.getString(R.string.is_download_status_start)
          binding.layoutDownloadInfo.setGone()
          binding.layoutRead.showView()
          binding.ivDownloadIcon.setGone()
        }

        override fun markWaiting(info: DownloadShortInfo?) {
          super.markWaiting(info)
          Log.d("VideoFictionAdapter", "onDownloadPending: ")
          binding.tvDownloadStatus.text =
            itemView.context.getString(R.string.is_download_status_pending)
          // A waiting download starts from an empty bar.
          binding.pbDownload.progress = 0
          binding.layoutRead.setGone()
          binding.layoutDownloadInfo.showView()
        }

        override fun onDownloadFailed(info: DownloadShortInfo?) {
          super.onDownloadFailed(info)
          binding.ivDownloadIcon.setGone()
          binding.tvDownloadStatus.text =
            itemView.context.getString(R.string.is_download_status_failed)
          binding.pbDownload.progress = 0
          binding.layoutDownloadInfo.showView()
          binding.layoutRead.setGone()
        }

        override fun markUpdate(model: PluginDownloadModel?) {
          super.markUpdate(model)
          binding.layoutRead.showView()
          binding.ivDownloadIcon.showView()
          binding.layoutDownloadInfo.setGone()
          binding.btnReadNow.text =
            itemView.context.getString(R.string.is_download_status_update)
        }

        // Makes the idle state look exactly like a reset, including the base onReset call.
        override fun markIdle(info: DownloadInfo?) {
          super.markIdle(info)
          onReset()
        }

        // Unlike onReset, this hides the download icon instead of showing it.
        override fun onInstalled(info: DownloadShortInfo?) {
          super.onInstalled(info)
          // 重置所有状态为安装前状态
          binding.btnReadNow.text =
            itemView.context.getString(R.string.is_download_status_start)
          binding.layoutDownloadInfo.setGone()
          binding.layoutRead.showView()
          binding.ivDownloadIcon.setGone()
        }
      }
    }

    /**
     * Percent drives the bar, and the current size comes from info, with 0 bytes when info is
     * null. For example, pausing at 40 shows a 40-percent bar beside the formatted byte count.
     */
    private fun updateDownloadProgress(percent: Int, info: DownloadShortInfo?) {
      binding.layoutDownloadInfo.showView()
      binding.layoutRead.setGone()
      binding.pbDownload.progress = percent
      binding.tvSizeProgressCur.text =
        FormatUtils.formatSize(info?.currentBytes ?: 0, true)
    }

    /**
     * Null or invalid videos are skipped; otherwise a preload task is queued at automatic
     * resolution with a size argument of 512 * 1000 = 512000.
     */
    private fun preloadVideo(video: Video?) {
      if (video == null || video.isInvalid()) {
        return
      }
      VideoPreloadUtil.addPreloadTask(
        video.toPlayEntity(),
        Resolution.Auto,
        512 * 1000L
      )
    }

    /**
     * Built fresh from the current fields on every read, so it always reflects the latest bind;
     * for non-game fictions all three values are null.
     */
    override val boundTriple: DownloadBoundTriple
      get() = DownloadBoundTriple(
        downloadTask,
        mDownloadListener,
        mDownloadCallback
      )

    /**
     * Mirrors pluginGame, so only holders showing game fictions report as bound.
     */
    override val isBound: Boolean
      get() = pluginGame
  }
}
