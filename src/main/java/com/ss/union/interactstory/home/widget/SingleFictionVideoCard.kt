/*
 * Renders one fiction from a home Card as a card that shows either a looping video or a still or
 * animated picture, up to two tags, and an action panel that slides in during playback. bind() is
 * the entry point and must run before anything else, because it fills the lateinit fiction and
 * categoryType that every click handler, listener and tracker call reads. A game fiction gets a
 * download model, a status listener that redraws the download area, and an event handler; other
 * code collects all three through getDownloadBoundTriple. Any other fiction gets a read or
 * subscribe button whose text follows FictionSubscribeStateManager through subscribeObserver. As a
 * RecyclerPlayer, the owner hooks playback in and out with bindRecyclerView and
 * bindRecyclerViewAutoPlay, and resetPanels returns the slide-in panels to their hidden start.
 */
package com.ss.union.interactstory.home.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.ss.android.agilelogger.ALog
import com.ss.android.download.api.download.DownloadController
import com.ss.android.download.api.download.DownloadModel
import com.ss.android.download.api.model.DownloadShortInfo
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.videoshop.a.g
import com.ss.android.videoshop.a.n
import com.ss.android.videoshop.d.b_2
import com.ss.union.core.appinfo.ChannelInfo
import com.ss.union.interactstory.MainActivity
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.SingleFictionVideoCardBinding
import com.ss.union.interactstory.download.DownloadBoundTriple
import com.ss.union.interactstory.download.DownloadManager
import com.ss.union.interactstory.download.NoOpDownloadEventHandler
import com.ss.union.interactstory.download.PluginDownloadModel
import com.ss.union.interactstory.download.listener.EnhancedDownloadListener
import com.ss.union.interactstory.download.model.PluginFiction
import com.ss.union.interactstory.tracker.HomepageTracker
import com.ss.union.interactstory.fiction.canSubscribe
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.fiction.makeInvisible
import com.ss.union.interactstory.fiction.setDrawables
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.setOnClick
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.home.RecyclerPlayer
import com.ss.union.interactstory.home.utils.HomeAnalytics
import com.ss.union.interactstory.utils.FictionSubscribeStateManager
import com.ss.union.interactstory.utils.onSubscribeClicked
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.utils.ItemActionCallback
import com.ss.union.interactstory.utils.SubscribeAction
import com.ss.union.interactstory.utils.UiUtils
import com.ss.union.interactstory.video.VideoPlayerBuilder
import com.ss.union.interactstory.video.layer.LayerIds
import com.ss.union.interactstory.video.layer.homesingle.Analytics
import com.ss.union.interactstory.video.util.FormatUtils
import com.ss.union.interactstory.video.util.ViewUtils
import com.ss.union.model.core.Fiction
import com.ss.union.model.core.Video
import com.ss.union.model.home.Card

class SingleFictionVideoCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), RecyclerPlayer {

    private val binding: SingleFictionVideoCardBinding =
        SingleFictionVideoCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set on every bind: true only when the fiction has a video with a non-empty vid. This is what
     * hasPlayableItem reports.
     */
    private var hasVideo = false
    /**
     * Taken from card.fictions[0] in bind. Any handler that fires before the first bind would
     * throw UninitializedPropertyAccessException here.
     */
    private lateinit var fiction: Fiction
    private lateinit var categoryType: String
    /**
     * All three download fields are non-null only after bind() with a game fiction, and bind()
     * clears them to null otherwise, so getDownloadBoundTriple returns three nulls for non-game
     * cards.
     */
    private var downloadHelper: PluginDownloadModel? = null
    private var downloadStatusListener: EnhancedDownloadListener? = null
    private var downloadEventListener: NoOpDownloadEventHandler? = null
    /**
     * Guards playbackListener so a panel slides in at most once per reset. resetPanels clears it,
     * which lets the panel animate again.
     */
    private var readPanelShown = false
    /**
     * Read only when mIsInFeeds is true, and its result becomes the last argument of the feeds
     * reports. It is cleared on detach, after which those reports receive an empty string through
     * orEmpty().
     */
    var mFromAction: (() -> String)? = null
    /**
     * Public read-only flag that bind() sets to true for game fictions and false for all others.
     */
    var hasDownloadItem = false
        private set
    /**
     * When true, clicks also send HomeAnalytics feeds reports and getCardType returns "feeds"
     * without checking the video.
     */
    var mIsInFeeds = false
    /**
     * Stays -1 until bind() stores the adapter position used in every tracking call.
     */
    private var position = -1

    init {
        // Puts both slide-in panels into their hidden, shifted start so the first bind begins from
        // the same state a rebind resets to.
        resetPanels()
    }

    /**
     * Game cards use the download panel and all other cards use this read panel. infoLayout starts
     * 44dp above its place (-44dp from resetPanels), so translating it by +44dp lands it at 0 with
     * an overshoot. The divider appears once the animation passes halfway, and the end action
     * hides both the divider and downloadLayout.
     */
    private fun showReadPanel() {
        binding.downloadLayout.makeInvisible()
        val nameViewHeight = 44.dpToPx()
        binding.infoLayout.animate().translationYBy(nameViewHeight.toFloat()).setDuration(400L)
            .setInterpolator(OvershootInterpolator()).setUpdateListener {
                if (it.animatedFraction > 0.5f) {
                    binding.divider.showView()
                }
            }.withEndAction {
                binding.divider.setGone()
                binding.downloadLayout.setGone()
            }.withStartAction {
                binding.infoLayout.showView()
            }.start()
    }

    /**
     * Works like showReadPanel but for startReadLayout. The divider appears earlier, past 30% of
     * the animation, and the end action hides only downloadLayout, so the divider stays visible.
     */
    private fun showDownloadPanel() {
        binding.downloadLayout.makeInvisible()
        val nameViewHeight = 44.dpToPx()
        binding.startReadLayout.animate().translationYBy(nameViewHeight.toFloat())
            .setDuration(400L).setInterpolator(OvershootInterpolator())
            .setUpdateListener {
                if (it.animatedFraction > 0.3f) {
                    binding.divider.showView()
                }
            }.withEndAction {
                binding.downloadLayout.setGone()
            }.withStartAction {
                binding.startReadLayout.showView()
            }.start()
    }

    /**
     * Restores the start state: downloadLayout visible, both panels gone and moved up 44dp so the
     * +44dp slide brings them exactly to 0, divider gone, and the once-only flag cleared.
     */
    private fun resetPanels() {
        binding.downloadLayout.showView()
        readPanelShown = false
        binding.infoLayout.setGone()
        binding.infoLayout.translationY = -44.dpToPx().toFloat()
        binding.startReadLayout.setGone()
        binding.startReadLayout.translationY = -44.dpToPx().toFloat()
        binding.divider.setGone()
    }

    override fun getPlayView(): View {
        return binding.mediaView
    }

    /**
     * Returns the value bind() last computed, so the answer is false before the first bind.
     */
    override fun hasPlayableItem(): Boolean {
        return hasVideo
    }

    /**
     * When mediaView.i() returns true this does nothing. Otherwise it passes playbackListener to
     * mediaView.a and then calls g(). The Analytics layer's onPlay callback also calls this
     * method.
     */
    override fun bindRecyclerView(recyclerView: RecyclerView?) {
        if (binding.mediaView.i()) {
            return
        }
        binding.mediaView.a(playbackListener)
        binding.mediaView.g()
    }

    /**
     * Runs only when mediaView.i() returns true, the opposite guard to bindRecyclerView. It then
     * calls j(), passes playbackListener to b(), and resets the panels unless autoPlay is true.
     */
    override fun bindRecyclerViewAutoPlay(recyclerView: RecyclerView?, autoPlay: Boolean) {
        if (!binding.mediaView.i()) {
            return
        }
        binding.mediaView.j()
        binding.mediaView.b(playbackListener)
        if (!autoPlay) {
            resetPanels()
        }
    }

    /**
     * Precondition: card.fictions must contain at least one entry, because [0] is read directly.
     * The observer is removed from the fiction of the card previously held in tag before tag is
     * replaced. Otherwise a recycled view would keep receiving updates for its old fiction.
     */
    fun bind(categoryType: String, card: Card, position: Int, lifecycleOwner: LifecycleOwner) {
        (tag as Card?)?.fictions?.get(0)?.let {
            FictionSubscribeStateManager.unregister(it.id, subscribeObserver)
        }
        // Passing autoPlay=false means the panels are reset, but only when mediaView.i() returns
        // true, because of the guard inside.
        bindRecyclerViewAutoPlay(null, false)
        this.categoryType = categoryType
        tag = card
        this.position = position
        ALog.i("change_home_skin", "${javaClass.simpleName}|首页单作品卡片 bind, categoryType=$categoryType")
        binding.readNowButton.text = card.title
        // With no title, the button is hidden and the media view gets an 8dp top margin. With a
        // title, the margin goes back to 0, because a recycled view may still carry the value from
        // its last bind.
        if (TextUtils.isEmpty(card.title)) {
            binding.readNowButton.visibility = View.GONE
            (binding.mediaView.layoutParams as ConstraintLayout.LayoutParams).topMargin = UiUtils.dpToPx(8f)
        } else {
            binding.readNowButton.visibility = View.VISIBLE
            (binding.mediaView.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
        }
        fiction = card.fictions[0]
        binding.downloadLayout.showView()
        showTags(fiction)
        binding.nameView.text = fiction.name
        // Game fictions get the download path. The else branch clears the download fields so
        // getDownloadBoundTriple cannot hand out objects left from a previous game card.
        if (ISUtils.isGameFiction(fiction)) {
            bindDownloadInfo()
            hasDownloadItem = true
        } else {
            downloadHelper = null
            downloadStatusListener = null
            downloadEventListener = null
            hasDownloadItem = false
            bindReadAction()
        }
        // Registration happens only for subscribable fictions, but the unregister at the top of
        // the next bind runs regardless.
        if (fiction.canSubscribe) {
            FictionSubscribeStateManager.register(fiction, lifecycleOwner, subscribeObserver)
        }
        val video = fiction.video
        // A null video or a null or empty vid falls back to the picture. animatedPic is preferred
        // when it is non-empty, otherwise pic is used. Passing the old controller lets the drawee
        // reuse it, and the play entity is set to null so the hidden media view holds no entity.
        if (video == null || video.vid.isNullOrEmpty()) {
            hasVideo = false
            binding.simpleDraweeView.showView()
            val builder = Fresco.newDraweeControllerBuilder()
            if (TextUtils.isEmpty(fiction.animatedPic)) {
                builder.setImageRequest(ImageRequest.fromUri(fiction.pic))
            } else {
                builder.setImageRequest(ImageRequest.fromUri(fiction.animatedPic))
            }
            builder.setAutoPlayAnimations(true)
            builder.setOldController(binding.simpleDraweeView.controller)
            binding.simpleDraweeView.controller = builder.build()
            binding.mediaView.setPlayEntity(null)
            binding.mediaView.setGone()
        } else {
            binding.simpleDraweeView.setGone()
            binding.mediaView.showView()
            hasVideo = true
            bindVideo(video)
        }
        // On the channel where isMomoyuChannel() is true, the click opens the fiction page only
        // when the context is a MainActivity; with any other context it does nothing. On every
        // other channel it goes through openFiction.
        setOnClick {
            if (ChannelInfo.isMomoyuChannel()) {
                if (context is MainActivity) {
                    ISUtils.openFictionPage(
                        context as MainActivity,
                        fiction,
                        "home"
                    )
                    HomepageTracker.trackCardDetail(
                        fiction,
                        position,
                        0,
                        "feeds",
                        "",
                        false,
                        false
                    )
                }
            } else {
                openFiction()
            }
        }
        binding.mediaView.setAttachListener(VideoViewAttachListener())
        // Only the exact string "ROMANCE" gets the themed background. Every other category clears
        // it with resource 0, so a recycled card never keeps it.
        if ("ROMANCE" == categoryType) {
            binding.coverImageView.setBackgroundResource(R.drawable.is_home_new_title_bg_romantic)
        } else {
            binding.coverImageView.setBackgroundResource(0)
        }
    }

    /**
     * bind() sets readNowButton visibility again from the card title, so this must be called after
     * bind to take effect.
     */
    fun hideItemTitle(){
        binding.readNowButton.setGone()
    }

    /**
     * Opens the fiction detail screen from this card and tracks the click, after a feeds report
     * when the card is in feeds. The view's context must be an Activity, or the cast throws
     * ClassCastException.
     */
    private fun openFiction() {
        if (mIsInFeeds) {
            HomeAnalytics.reportFeedsClick(fiction.id, position, categoryType, mFromAction?.invoke().orEmpty())
        }
        val cardType = getCardType()
        ISUtils.openFictionDetailFromActivity(context as Activity, fiction, "homepage")
        HomepageTracker.trackCardNoPositionFlags(
            fiction,
            position,
            cardType,
            categoryType,
            true,
            true
        )
    }

    /**
     * The order of checks decides the type: feeds first, then "singlevideo" if a video exists and
     * is not isInvalid, else "single". This test differs from the vid check that sets hasVideo, so
     * the two can disagree for the same fiction.
     */
    private fun getCardType(): String {
        if (mIsInFeeds) return "feeds"
        val video = fiction.video
        return if (video != null && !video.isInvalid) {
            "singlevideo"
        } else {
            "single"
        }
    }

    /**
     * Refreshes the button text and sets the infoLayout click. Subscribable fictions go through
     * onSubscribeClicked, and its onResult calls bindReadAction again whatever the outcome, to
     * redraw the text and re-set the listener. Other fictions are reported, tracked and opened in
     * the reader.
     */
    private fun bindReadAction() {
        updateStatusText()
        binding.infoLayout.setOnClick {
            if (fiction.canSubscribe) {
                onSubscribeClicked(
                    context, "homepage", fiction,
                    object : ItemActionCallback {
                        override fun onResult(success: Boolean, operate: SubscribeAction) {
                            bindReadAction()
                        }

                        override fun onComplete() {}
                    })
            } else {
                if (mIsInFeeds) {
                    HomeAnalytics.reportFeedsClick(fiction.id, position, categoryType, mFromAction?.invoke().orEmpty())
                }
                HomepageTracker.trackCardNoPositionFlags(fiction, position, getCardType(), categoryType, false, true)
                ISUtils.openFictionFromSource(
                    context as Activity,
                    fiction,
                    "homepage",
                    "homepage"
                )
            }
        }
    }

    /**
     * Writes the new state into the fiction before redrawing, so getHomeCardBtnTextRes reads the
     * updated value. It is registered only after fiction is assigned in bind.
     */
    private val subscribeObserver = Observer<Boolean> {
        fiction.isSubscribed = it
        updateStatusText()
    }

    private fun updateStatusText() {
        binding.titleView.setText(fiction.getHomeCardBtnTextRes())
    }

    /**
     * The startReadLayout click reads downloadHelper when the click happens, not when the listener
     * is set, so it uses the model assigned further down. Sizes are shown only when both game and
     * gameApk are non-null, and the model is keyed by this view's hashCode.
     */
    private fun bindDownloadInfo() {
        binding.startReadLayout.setOnClick {
            DownloadManager.getInstance()
                .startDownloadWithoutCallback(context, downloadHelper)
        }
        if (null != fiction.game && null != fiction.game.gameApk) {
            binding.downloadStatusView.text =
                FormatUtils.formatSize(fiction.game.gameApk.size, true)
            binding.progressSizeTotalView.text =
                "/" + FormatUtils.formatSize(fiction.game.gameApk.size, true)
        }
        downloadHelper = PluginDownloadModel.fromFiction(fiction, "homepage", hashCode().toLong())
        initDownloadListener()
        // canRetry opens the fiction detail and returns true. canRestart, canStart and canInstall
        // all delegate to it, so each of those also opens the detail. canResume instead opens the
        // plugin fiction, and cancel only records analytics.
        downloadEventListener = object : NoOpDownloadEventHandler() {
            override fun canRetry(info: DownloadInfo?): Boolean {
                openFiction()
                return true
            }

            override fun canRestart(info: DownloadInfo?): Boolean {
                return canRetry(info)
            }

            override fun canStart(info: DownloadInfo?): Boolean {
                return canRetry(info)
            }

            override fun cancel(info: DownloadInfo?) {
                if (mIsInFeeds) {
                    HomeAnalytics.reportFeedsClick(fiction.id, position, categoryType, mFromAction?.invoke().orEmpty())
                }
                HomepageTracker.trackCardNoPositionFlags(fiction, position, getCardType(), categoryType, false, true)
            }

            override fun canInstall(info: DownloadInfo?): Boolean {
                return canRetry(info)
            }

            override fun canResume(info: DownloadInfo?): Boolean {
                openPluginFiction()
                return true
            }
        }
    }

    /**
     * Dropping the callback on detach means later reports send an empty string instead of calling
     * it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mFromAction = null
    }

    /**
     * Returns whatever the last bind left, three nulls for a non-game card, wrapped in a new
     * DownloadBoundTriple on each call.
     */
    fun getDownloadBoundTriple(): DownloadBoundTriple {
        return DownloadBoundTriple(downloadHelper, downloadStatusListener, downloadEventListener)
    }

    /**
     * Same reporting as openFiction but tracked with false in the first flag, then it opens the
     * plugin version built from the fiction. The context must be an Activity.
     */
    private fun openPluginFiction() {
        if (mIsInFeeds) {
            HomeAnalytics.reportFeedsClick(fiction.id, position, categoryType, mFromAction?.invoke().orEmpty())
        }
        HomepageTracker.trackCardNoPositionFlags(fiction, position, getCardType(), categoryType, false, true)
        ISUtils.openPluginFiction(
            context as Activity,
            "homepage",
            "homepage",
            PluginFiction.fromFiction(fiction)
        )
    }

    /**
     * Every state callback first calls super, then sets downloadSizeView to a status string and
     * toggles the icon, arrow, progress bar, size row and status view. markIdle routes to onReset
     * so both show the same idle state. Progress and pause both go through updateDownloadProgress.
     */
    private fun initDownloadListener() {
        downloadStatusListener = object : EnhancedDownloadListener() {

            override fun onInstalled(mDownloadModel: DownloadShortInfo?) {
                super.onInstalled(mDownloadModel)
                Log.d("SingleFictionVideoCard", "onInstalled: ")
                binding.downloadSizeView.text =
                    context.getString(R.string.is_download_status_start)
                binding.downloadIconView.showView()
                binding.downloadArrowView.setGone()
                binding.sizeProgressLayout.setGone()
                binding.downloadStatusView.setGone()
                binding.downloadProgressBar.setGone()
            }

            override fun onProgress(progress: Int, mDownloadModel: DownloadShortInfo?) {
                super.onProgress(progress, mDownloadModel)
                binding.downloadSizeView.text =
                    context.getString(R.string.is_download_status_downloading)
                binding.downloadIconView.setGone()
                binding.downloadArrowView.setGone()
                updateDownloadProgress(progress, mDownloadModel)
            }

            override fun markUpdate(model: PluginDownloadModel?) {
                super.markUpdate(model)
                Log.d("SingleFictionVideoCard", "onApkNeedUpdate: ")
                binding.downloadSizeView.text =
                    context.getString(R.string.is_download_status_update)
                binding.downloadArrowView.showView()
                binding.sizeProgressLayout.setGone()
                binding.downloadStatusView.showView()
                binding.downloadIconView.setGone()
                binding.downloadProgressBar.setGone()
            }

            override fun markIdle(mDownloadModel: DownloadInfo?) {
                super.markIdle(mDownloadModel)
                onReset()
            }

            override fun markDownloading(
                downloadModel: DownloadModel,
                controller: DownloadController?
            ) {
                super.markDownloading(downloadModel, controller)
                binding.downloadProgressBar.showView()
                binding.downloadIconView.setGone()
                binding.downloadArrowView.setGone()
                binding.downloadSizeView.text =
                    context.getString(R.string.is_download_status_downloading)
            }

            // Resets the bar to 0 but does not make it visible, so a bar left from a previous
            // download shows empty instead of stale.
            override fun markWaiting(mDownloadModel: DownloadShortInfo?) {
                super.markWaiting(mDownloadModel)
                binding.downloadSizeView.text =
                    context.getString(R.string.is_download_status_pending)
                binding.sizeProgressLayout.showView()
                binding.downloadArrowView.showView()
                binding.downloadIconView.setGone()
                binding.downloadProgressBar.progress = 0
            }

            // currentBytes is passed as the progress argument of updateDownloadProgress, so the
            // bar receives that value directly.
            override fun markPaused(downloadShortInfo: DownloadShortInfo?, currentBytes: Int) {
                super.markPaused(downloadShortInfo, currentBytes)
                Log.d("SingleFictionVideoCard", "onDownloadPause: ")
                binding.downloadSizeView.text =
                    context.getString(R.string.is_download_status_continue)
                binding.downloadArrowView.setGone()
                binding.downloadIconView.setGone()
                updateDownloadProgress(currentBytes, downloadShortInfo)
            }

            override fun markFinished(mDownloadModel: DownloadShortInfo?) {
                super.markFinished(mDownloadModel)
                Log.d("SingleFictionVideoCard", "onDownloadFinished: ")
                binding.downloadSizeView.text =
                    context.getString(R.string.is_download_status_start)
                binding.downloadProgressBar.setGone()
                binding.downloadArrowView.setGone()
                binding.downloadStatusView.setGone()
                binding.sizeProgressLayout.setGone()
                binding.downloadIconView.showView()
            }

            override fun onDownloadFailed(mDownloadModel: DownloadShortInfo?) {
                super.onDownloadFailed(mDownloadModel)
                Log.d("SingleFictionVideoCard", "onDownloadFailed: ")
                binding.downloadSizeView.text =
                    context.getString(R.string.is_download_status_failed)
                binding.sizeProgressLayout.setGone()
                binding.downloadIconView.setGone()
                binding.downloadArrowView.showView()
            }

            override fun onReset() {
                super.onReset()
                Log.d("SingleFictionVideoCard", "onDownloadIdle: ")
                binding.downloadSizeView.text =
                    context.getString(R.string.is_download_status_start)
                binding.downloadArrowView.showView()
                binding.sizeProgressLayout.setGone()
                binding.downloadStatusView.showView()
                binding.downloadProgressBar.setGone()
                binding.downloadIconView.setGone()
            }
        }
    }

    /**
     * 更新下载进度用到的，不能用作其他场景使用
     */
    private fun updateDownloadProgress(progress: Int, mDownloadModel: DownloadShortInfo?) {
        // Hides the status text and shows the bar with the size row. The current-size text falls
        // back to 0 when the model is null, and it sits beside the total that bindDownloadInfo
        // wrote with a leading "/".
        binding.downloadStatusView.setGone()
        binding.downloadProgressBar.showView()
        binding.sizeProgressLayout.showView()
        binding.downloadProgressBar.progress = progress
        binding.progressSizeCurView.text =
            FormatUtils.formatSize(mDownloadModel?.currentBytes ?: 0L, true)
    }

    /**
     * Clears old tag views first so a recycled card never shows tags from its previous fiction. A
     * null or empty list leaves the layout empty, and for 5 tags only the first 2 are shown.
     */
    private fun showTags(fiction: Fiction) {
        binding.tagsLayout.removeAllViews()
        val tagList = fiction.tags
        if (tagList.isNullOrEmpty()) {
            return
        }
        val countLimitTagList = if (tagList.size > 2) {
            tagList.subList(0, 2)
        } else {
            tagList
        }
        val inflater = LayoutInflater.from(context)

        for (i in countLimitTagList.indices) {
            val tags = countLimitTagList[i]
            val tagView = inflater.inflate(R.layout.is_item_fiction_tag_home_multi, null) as TextView
            tagView.text = tags.name
            binding.tagsLayout.addView(tagView)
            // The last tag loses its compound drawables, so no trailing drawable is left after the
            // final tag.
            if (i == countLimitTagList.size - 1) {
                tagView.setDrawables(null, null, null, null)
            }
        }
        // Runs after layout so the count for row 0 is known. Example: two tags where only one fits
        // the first row gives a count of 1 and index 0, so the first tag gets 6dp of right padding
        // and loses its drawables. A count of 0 returns early.
        binding.tagsLayout.post {
            val childCountForRow = binding.tagsLayout.getChildCountForRow(0)
            if (childCountForRow <= 0) {
                return@post
            }

            val index = childCountForRow - 1
            val view = binding.tagsLayout.getChildAt(index) as? TextView
            // When the child at that index is not a TextView, the index, both counts, the fiction
            // id and the tag count are passed to a_2.a, and view?.let then skips the padding
            // change.
            if (view == null) {
                com.bytedance.services.apm.api.a_2.a(
                    "调整标签 ui 时 TextView 为空",
                    mapOf(
                        "index" to "$index",
                        "childCountForRow" to "$childCountForRow",
                        "childCount" to "${binding.tagsLayout.childCount}",
                        "fictionId" to "${fiction.id}",
                        "tagSize" to "${countLimitTagList.size}"
                    )
                )
            }
            view?.let {
                it.setPadding(0, 0, ViewUtils.dpToPx(context, 6f), 0)
                it.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * The layer is looked up by LayerIds.HOME_SINGLE and reused across binds. Only its cover URL
     * and mute icon are updated, so a recycled view never stacks a second listener. A new layer's
     * onPlay callback calls bindRecyclerView(null).
     */
    private fun bindVideo(video: Video) {
        ALog.i(
            "SingleFictionVideoCard",
            "绑定视频:作品名称=${fiction.name},作品id=${fiction.id},vid={${video.vid}}"
        )
        var analyticsLayer = binding.mediaView.b(LayerIds.HOME_SINGLE) as Analytics?
        if (analyticsLayer == null) {
            analyticsLayer = Analytics(video.coverImage.url, true, categoryType)
            analyticsLayer.setListener(object : Analytics.Listener {
                override fun onMuteChanged(mute: Boolean) {}

                override fun onPlay() {
                    bindRecyclerView(null)
                }
            })
            binding.mediaView.a(analyticsLayer)
        } else {
            analyticsLayer.setCoverUrl(video.coverImage.url)
            analyticsLayer.setMuteIconVisible(true)
        }
        binding.mediaView.a(analyticsLayer)
        startVideoPlayer(video)
    }

    /**
     * Configures the player with preload on, start position 0, autoplay off and looping on, so it
     * waits for an explicit start and then repeats. A lifecycle owner is attached only when the
     * media view's context is an AppCompatActivity.
     */
    private fun startVideoPlayer(video: Video) {
        VideoPlayerBuilder.create(binding.mediaView)
            .setVideoSource(
                video.vid,
                video.playAuthToken,
                video.url
            )
            .setPreload(true)
            .setStartPosition(0L)
            .setAutoPlay(false)
            .setUseDefaultEngine(true)
            .setAutoResolution(true)
            .setLooping(true)
            .setMirror(false)
            .setScaleMode(1)
            .setCacheType(0)
            .apply { (binding.mediaView.context as? AppCompatActivity)?.let { setLifecycleOwner(it) } }
            .applyConfig()
    }

    /**
     * Example: a current of 4999 changes nothing, while 5000 or more shows the game card's
     * download panel or the other card's read panel. Each panel animates only if its layout is not
     * already shown, and readPanelShown blocks any repeat until resetPanels.
     */
    private val playbackListener: g.a_2 = object : g.a_2() {
        override fun a(stateInquirer: n?, playEntity: b_2?, current: Int, duration: Int) {
            super.a(stateInquirer, playEntity, current, duration)
            if (!readPanelShown) {
                // After five seconds of playback, slide in the download or read panel once
                if (current >= 5000) {
                    if (ISUtils.isGameFiction(fiction)) {
                        if (!binding.startReadLayout.isShown) {
                            showDownloadPanel()
                            readPanelShown = true
                        }
                    } else {
                        if (!binding.infoLayout.isShown) {
                            readPanelShown = true
                            showReadPanel()
                        }
                    }
                }
            }
        }
    }

    /**
     * Attach and detach of the media view need no extra work here.
     */
    private class VideoViewAttachListener : com.ss.android.videoshop.a.a_2 {
        override fun a() {}

        override fun b() {}
    }

    companion object {

    }
}
