/*
 * Shows a card with one shared media view above a horizontal list of fictions, plays the selected
 * fiction's video and reports clicks, slides and exposures. bind builds a FictionItem for each
 * fiction, hands them to VideoFictionAdapter and plays the first one; the adapter's callback
 * changes the selection and calls playFiction again. playFiction puts the cover on the HOME_SINGLE
 * layer, or adds a new Analytics layer, and bindVideo sets up the play entity, config and engine.
 * bind must run before the scroll, click or exposure callbacks fire, because they read card,
 * categoryType and cardItems.
 */
package com.ss.union.interactstory.home.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.l
import com.ss.android.agilelogger.ALog
import com.ss.android.videoshop.a.n
import com.ss.android.videoshop.context.VideoContext
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.VideoCollectCardBinding
import com.ss.union.interactstory.dpToPx
import com.ss.union.interactstory.extensions.onClick
import com.ss.union.interactstory.home.RecyclerPlayer
import com.ss.union.interactstory.home.utils.HomeAnalytics
import com.ss.union.interactstory.tracker.HomepageTracker
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.utils.FictionNavigator
import com.ss.union.interactstory.utils.UiUtils
import com.ss.union.interactstory.video.FallbackVideoConfig
import com.ss.union.interactstory.video.VideoPlayConfig
import com.ss.union.interactstory.video.layer.LayerIds
import com.ss.union.interactstory.video.layer.homesingle.Analytics
import com.ss.union.model.core.Fiction
import com.ss.union.model.core.Video
import com.ss.union.model.home.Card

class HomeVideoCollectCard constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs), RecyclerPlayer {

    /**
     * Inflated with attachToParent true, so the binding's views become children of this
     * ConstraintLayout.
     */
    private val binding = VideoCollectCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * bind hands this same list to VideoFictionAdapter, and the selection callback changes its
     * selected flags in place before it notifies each row.
     */
    private var cardItems = listOf<FictionItem>()
    private var fictionAdapter: VideoFictionAdapter? = null
    /**
     * Index into cardItems of the fiction in mediaView; the click handler and playStateListener
     * both read it.
     */
    private var currentPosition = 0
    private lateinit var card: Card
    private lateinit var categoryType: String
    /**
     * Set by bind and playFiction from whether the current fiction has a valid video; it drives
     * hasPlayableItem and the layer's mute icon.
     */
    private var hasVideo = false

    // 是否静音
    private var autoPlay = true

    // 第几张卡片
    private var position = -1

    override fun getPlayView(): View {
        return binding.mediaView
    }

    override fun hasPlayableItem(): Boolean = hasVideo

    /**
     * Counterpart of bindRecyclerView. Both are gated on mediaView.i(), and this one acts only
     * when it is true, removing playStateListener before calling j(), so the listener is not added
     * twice or left behind.
     */
    override fun bindRecyclerViewAutoPlay(nestRecyclerView: RecyclerView?, scrolling: Boolean) {
        if (!binding.mediaView.i()) return
        binding.mediaView.b(playStateListener)
        binding.mediaView.j()
    }

    /**
     * Mirror of bindRecyclerViewAutoPlay: it acts only while i() is false, adding
     * playStateListener before calling g().
     */
    override fun bindRecyclerView(nestRecyclerView: RecyclerView?) {
        if (binding.mediaView.i()) return
        binding.mediaView.a(playStateListener)
        binding.mediaView.g()
    }

    /**
     * 绑定视频组卡片
     *
     * @param card 视频组数据
     */
    fun bind(
        categoryType: String,
        card: Card,
        position: Int,
        lifecycleOwner: LifecycleOwner,
    ) {

        // Runs first, so a reused card drops the listener from its previous binding before its
        // state is replaced.
        bindRecyclerViewAutoPlay(null, false)
        // 分类类型
        this.categoryType = categoryType
        // Reset on each bind; after that only onMuteChanged on the layer changes it.
        this.autoPlay = true
        // 存入未转换的原始数据
        tag = card
        this.card = card
        // 当前显示第一集
        this.currentPosition = 0
        // 当前卡片位置
        this.position = position
        ALog.i("change_home_skin", "首页视频合集卡 bind， cateGoryType=$categoryType")
        binding.titleText.text = card.title

        // A null or empty title hides the title and gives mediaView an 8dp top margin; otherwise
        // the margin is 0. The cast needs mediaView's layout params to be
        // ConstraintLayout.LayoutParams.
        if (TextUtils.isEmpty(card.title)) {
            binding.titleText.visibility = View.GONE
            (binding.mediaView.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                UiUtils.dpToPx(
                    8f
                )
        } else {
            binding.titleText.visibility = View.VISIBLE
            (binding.mediaView.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
        }

        // With no fictions it clears the list and the play entity and returns before any adapter
        // or layer setup.
        if (card.fictions.isEmpty()) {
            binding.recyclerView.adapter = null
            cardItems = listOf()
            hasVideo = false
            binding.mediaView.setPlayEntity(null)
            return
        }

        // For three fictions this gives selected flags [true, false, false], which matches
        // currentPosition 0.
        cardItems = card.fictions.mapIndexed { index, fiction ->
            FictionItem(fiction, selected = index == 0)
        }
        // Example: with row 0 selected, tapping row 2 sets the flags to [false, false, true],
        // notifies every row, reports "storyswitch", sets currentPosition to 2 and plays that
        // fiction. Tapping the row that is already selected opens it only when the callback's
        // selected argument is true.
        fictionAdapter = VideoFictionAdapter(
            this.position,
            cardItems, categoryType, lifecycleOwner
        ) { fiction, position, selected ->
            if (cardItems[position].selected) {
                if (selected) {
                    fictionAdapter?.openFiction(context, currentPosition)
                }
            } else {
                cardItems.forEachIndexed { i, f ->
                    f.selected = i == position
                    fictionAdapter?.notifyItemChanged(i, f)
                }
                HomeAnalytics.reportMultiVideoClick("storyswitch", this.position, categoryType)
                currentPosition = position
                // The Boolean from l.a(context) becomes playFiction's autoPlay argument and
                // decides whether the switched fiction starts at once.
                playFiction(fiction, l.a(context))
            }
        }
        binding.recyclerView.adapter = fictionAdapter
        // Only the "ROMANCE" category gets a background; resource 0 clears one left by an earlier
        // binding.
        if ("ROMANCE" == categoryType) {
            binding.singleImage.setBackgroundResource(R.drawable.is_home_new_title_bg_romantic)
        } else {
            binding.singleImage.setBackgroundResource(0)
        }
        // Uses the default autoPlay of false, so the first fiction is bound but g() at the end of
        // playFiction is skipped.
        playFiction(cardItems[currentPosition].fiction)
    }

    /**
     * 播放指定故事
     *
     * @param autoPlay 自动播放
     */
    private fun playFiction(fiction: Fiction, autoPlay: Boolean = false) {
        binding.mediaView.a(LayerIds.HOME_SINGLE)
        val videoCover: String
        var video: Video? = null
        // True only when video is non-null and not invalid; otherwise the cover falls back to
        // fiction.pic, or "" if that is null, and the play entity is cleared.
        if (fiction.video?.isInvalid == false) {
            video = fiction.video
            videoCover = video.coverImage.url
            hasVideo = true
        } else {
            videoCover = fiction.pic ?: ""
            hasVideo = false
            binding.mediaView.setPlayEntity(null)
        }

        // When the layer already exists, it is reused and only its cover and mute icon change;
        // otherwise a new Analytics layer is built with its listener.
        val homeSingleLayer = binding.mediaView.b(LayerIds.HOME_SINGLE)
                as Analytics?

        if (homeSingleLayer != null) {
            homeSingleLayer.setCoverUrl(videoCover)
            homeSingleLayer.setMuteIconVisible(hasVideo)
        } else {
            binding.mediaView.a(
                Analytics(videoCover, 923, hasVideo, categoryType).apply {
                    this.setListener(object : Analytics.Listener {
                        override fun onPlay() {
                            HomeAnalytics.reportMultiVideoClick(
                                "videoplay",
                                this@HomeVideoCollectCard.position,
                                this@HomeVideoCollectCard.categoryType
                            )
                            // After reporting "videoplay", this adds playStateListener through
                            // bindRecyclerView if i() is false.
                            bindRecyclerView(null)
                        }

                        override fun onMuteChanged(mute: Boolean) {
                            HomeAnalytics.reportMultiVideoClick(
                                if (mute) "mute" else "unmute",
                                this@HomeVideoCollectCard.position,
                                this@HomeVideoCollectCard.categoryType
                            )
                            // The field takes the mute flag itself, and bindVideo passes that
                            // field to the config builder for later videos until the next bind
                            // resets it.
                            this@HomeVideoCollectCard.autoPlay = mute
                        }
                    })
                })
        }
        // Only a valid video reaches bindVideo; the fallback path keeps just the cover.
        video?.also {
            ALog.i(
                "HomeVideoCollectCard", "绑定视频:" +
                        "fictionName=${fiction.name},fictionID=${fiction.id},videoId=${it.vid ?: ""}"
            )
            bindVideo(it)
        }
        // Here autoPlay is playFiction's parameter, which shadows the field of the same name.
        if (hasVideo && autoPlay) {
            binding.mediaView.g()
        }
    }

    /**
     * 绑定视频播放内容
     */
    private fun bindVideo(video: Video) {
        // Built with the video's vid and playAuthToken; it is only handed to mediaView after the
        // config builder is attached.
        val builder = com.ss.android.videoshop.d.b_2()
            .a(video.vid)
            .d(video.playAuthToken)
            .a(1)
            .a(true)
            .a(0L)
            .b(false)
        val videoContext = VideoContext.a(binding.mediaView.context)
        // The lifecycle passed on is null unless mediaView's context is an AppCompatActivity.
        val activity = binding.mediaView.context as? AppCompatActivity
        videoContext.a(activity?.lifecycle, com.ss.android.videoshop.a.a.a_2(videoContext))

        val configBuilder = com.ss.android.videoshop.j.a_2.a().apply {
            b(false)
            // Unlike in playFiction, this autoPlay is the field, which onMuteChanged sets.
            a(autoPlay)
            c(false)
            b(1)
            a(0)
        }
        builder.a(configBuilder)
        binding.mediaView.a(builder, true)
        binding.mediaView.setPlayUrlConstructor(
            com.ss.android.videoshop.datasource.a_2()
        )
        // An engine that already exists gets the options applied directly; otherwise
        // VideoEngineCreator is installed, so engines created later get the same options.
        binding.mediaView.videoEngine?.let { VideoPlayConfig.applyEngineOptions(it) } ?: binding.mediaView.setVideoEngineFactory(
            VideoEngineCreator
        )
        binding.mediaView.setVideoPlayConfiger(FallbackVideoConfig(Resolution.ExtremelyHigh))
    }

    /**
     * 设置recyclerview的可见状态
     *
     * @param array 可见状态
     */
    fun setVisibleMap(array: SparseBooleanArray) {
        // Stored so the scroll listener can bind the same array again whenever scrolling goes
        // idle.
        visibleMap = array
        bindRecyclerViewVisible(array)
    }

    private var visibleMap: SparseBooleanArray = SparseBooleanArray(0)

    /**
     * 绑定横向滚动可见状态
     */
    private fun bindRecyclerViewVisible(array: SparseBooleanArray) {
        // The inner position indexes card.fictions directly, so it needs the adapter rows to match
        // card.fictions one to one, as cardItems does.
        ExposureHelper.bindExposure(binding.recyclerView, array, true, object :
            ExposureHelper.ExposureListener {
            override fun onVisibilityChanged(view: View?, isVisible: Boolean, position: Int) {
                Logger.d(
                    "HomeVideoCollectCard",
                    "视频合集item: nested rv outer position =" + this@HomeVideoCollectCard.position + ", inner position=" + position
                )
                val fiction = card.fictions[position]
                HomepageTracker.trackCardView(
                    fiction,
                    this@HomeVideoCollectCard.position,
                    position,
                    "multivideo",
                    categoryType,
                    true
                )
            }
        })
    }

    /**
     * Example: with three items and currentPosition 2, the next index is (2 + 1) % 3 = 0. The
     * modulo needs cardItems to be non-empty. The index is passed to refreshItem and
     * dispatchItemSelect only when l.a(context) returns true.
     */
    private val playStateListener: com.ss.android.videoshop.a.g.a_2 =
        object : com.ss.android.videoshop.a.g.a_2() {
            override fun k(videoStateInquirer: n, playEntity: com.ss.android.videoshop.d.b_2) {
                super.k(videoStateInquirer, playEntity)
                if (l.a(context)) {
                    val position = (currentPosition + 1) % cardItems.size
                    fictionAdapter?.refreshItem(position)
                    fictionAdapter?.dispatchItemSelect(position, false)
                }
            }
        }

    init {
        with(binding) {
            mediaView.setAttachListener(object :
                com.ss.android.videoshop.a.a_2 {
                override fun a() {
                }

                override fun b() {

                }
            })
            // Example: the first item gets 16dp on the left, the others get 8dp and the last also
            // gets 16dp on the right; a single item gets 16dp on both sides.
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val adapter = parent.adapter
                    if (adapter == null) {
                        super.getItemOffsets(outRect, view, parent, state)
                        return
                    }

                    // 获取当前 item 的位置
                    val position = parent.getChildLayoutPosition(view)
                    // 第一个 item 额外增加左边距
                    if (position == 0) {
                        outRect.left += 8.dpToPx()
                    }
                    outRect.left += 8.dpToPx()
                    // 最后一个 item 增加右边距
                    if (position == adapter.itemCount - 1) {
                        outRect.right += 16.dpToPx()
                    }
                }
            })
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // A slide is reported only when a drag is followed by idle. A scroll that reaches
                // idle without a drag reports nothing, but it still refreshes the exposure
                // binding.
                private var dragged = false
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        // 标记用户拖动事件
                        dragged = true
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 如果用户拖动事件发生后，用户完全停止滑动了，说明是 Slide 事件
                        if (dragged) {
                            // position here is the card's place in the outer list, because this
                            // listener has no position of its own.
                            HomeAnalytics.reportMultiVideoClick("slide", position, categoryType)
                            dragged = false
                        }
                        setVisibleMap(visibleMap)
                    }
                }
            })
            // Opens and tracks the fiction at currentPosition; the cast needs the view's context
            // to be an Activity.
            mediaView.onClick {
                if (cardItems.isEmpty()) return@onClick
                HomeAnalytics.reportMultiVideoClick("storyenter", position, categoryType)
                FictionNavigator.openFictionDetailFromActivity(
                    context as Activity,
                    cardItems[currentPosition].fiction, "homepage"
                )
                HomepageTracker.trackCardDetail(
                    cardItems[currentPosition].fiction,
                    position,
                    currentPosition,
                    "multivideo",
                    categoryType,
                    true, true
                )
            }
        }
    }

    /**
     * 解绑下载数据的观察
     */
    fun unbindDownload() {
        Log.d("HomeVideoCollectCard", "unbindDownloadModel: ")
        // Delegates to the adapter and does nothing until bind has created one.
        fictionAdapter?.unbindAll()
    }

    /**
     * 绑定下载数据的观察
     */
    fun attachDownload() {
        Log.d("HomeVideoCollectCard", "bindOnAttach: ")
        fictionAdapter?.bindAll()
    }

    /**
     * Used as mediaView's engine factory, so every engine it creates gets the same VideoPlayConfig
     * options as the existing-engine path in bindVideo.
     */
    private object VideoEngineCreator : com.ss.android.videoshop.a.d_2 {
        override fun a(
            context: Context?,
            engineType: Int,
            entity: com.ss.android.videoshop.d.b_2,
            videoContext: VideoContext
        ): TTVideoEngine {
            val videoEngine = TTVideoEngine(context, engineType)
            VideoPlayConfig.applyEngineOptions(videoEngine)
            return videoEngine
        }
    }
}
