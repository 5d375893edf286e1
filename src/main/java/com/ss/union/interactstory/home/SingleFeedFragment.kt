/*
 * Drives one category tab of a home feed: a RecyclerView of mixed card types loaded through
 * SingleFeedViewModel, with a skeleton placeholder, pull-to-refresh, load-more and a network-error
 * retry view. Each load result is routed by its loadType, where 0 and 1 replace the adapter's
 * cards and any other value appends them, and the refresh footer is enabled only while the
 * response reports hasMore. Exposure events come from ExposureHelper: whole cards go to
 * onItemViewVisible, and cards holding nested lists record which inner items were already reported
 * in showStates, which is shared with the adapter through CardConfig. Resume, tab visibility and
 * the activity-scoped HomeViewModel's loading and tab signals pause or resume video autoplay
 * through HomeVideoAutoPlayChecker. Every method first passes its arguments and an id to
 * PatchProxy.proxy and returns early when the result reports isSupported.
 */
package com.ss.union.interactstory.home

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.putAll
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.Logger
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.ss.android.agilelogger.ALog
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.SearchActivityJumper
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.databinding.SingleFeedFragmentBinding
import com.ss.union.interactstory.home.adapter.CardConfig
import com.ss.union.interactstory.home.adapter.CardType
import com.ss.union.interactstory.home.adapter.HomeFeedAdapter
import com.ss.union.interactstory.home.adapter.SpacingDecoration
import com.ss.union.interactstory.home.utils.HomeAnalytics
import com.ss.union.interactstory.home.utils.HomeVideoAutoPlayChecker
import com.ss.union.interactstory.home.viewholder.BannerItemTypes
import com.ss.union.interactstory.home.viewholder.RankingCardViewHolder
import com.ss.union.interactstory.home.viewmodel.HomeViewModel
import com.ss.union.interactstory.home.viewmodel.SingleFeedViewModel
import com.ss.union.interactstory.home.widget.HomeVideoCollectCard
import com.ss.union.interactstory.layoutmanager.ViewPagerLayoutManager
import com.ss.union.interactstory.mine.gender.FictionType
import com.ss.union.interactstory.tracker.HomepageTracker
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.utils.StatusBarUtils
import com.ss.union.interactstory.utils.ThreadUtils
import com.ss.union.interactstory.utils.ViewUtils
import com.ss.union.interactstory.widget.banner.BannerLayout
import com.ss.union.model.core.Fiction
import com.ss.union.model.home.HomeNewModel
import com.ss.union.model.home.UpdateNoticeCard
import com.ss.union.net.model.ISResponse

/**
 * Must be created through newInstance so that onCreate finds the category arguments; without them
 * it falls back to the ROMANCE category.
 */
class SingleFeedFragment : BaseFeedFragment() {
    /**
     * Created in setupRecyclerView during onCreateView, so it may only be touched once a view
     * exists; onDestroyView calls unbindAll on it.
     */
    private lateinit var adapter: HomeFeedAdapter
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var skeleton: SkeletonScreen? = null
    /**
     * Filled in onAttach from the attaching context; nothing else in this class reads it.
     */
    private var feedHost: SearchActivityJumper? = null
    private lateinit var binding: SingleFeedFragmentBinding

    private lateinit var categoryStateName: String
    private lateinit var categoryName: String

    private lateinit var homeViewModel: HomeViewModel
    private lateinit var singleFeedViewModel: SingleFeedViewModel

    /**
     * Running total of vertical scroll deltas since the view was created, reported to
     * HomeViewModel per category on every scroll callback.
     */
    private var scrollY = 0
    /**
     * Becomes true after the first onResume; setUserVisibleHint ignores visibility changes until
     * then, so the first refresh comes only from onResume.
     */
    private var hasResumed = false

    /**
     * Tracks which feed positions are on screen; it is bound to the list only after the first
     * successful load in setupVisibilityTracking.
     */
    private val visibilityTracker = ExposureHelper()
    private val autoPlayChecker = HomeVideoAutoPlayChecker.newInstance()
    /**
     * Maps an outer card position to the inner item positions already reported for that card, so
     * each nested item is logged once until the map is cleared on resume, first load or refresh.
     */
    private val showStates = SparseArray<SparseBooleanArray>()

    /**
     * Single config object handed to HomeFeedAdapter, carrying the theme, the source set by
     * onTypeChanged and the shared expandedStates map.
     */
    private val showState: CardConfig = CardConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, redirect, false, 6369)
        if (patch.isSupported) return
        super.onCreate(savedInstanceState)
        // HomeViewModel is scoped to the host activity, so every feed tab sees the same loading,
        // tab-index and category data, while SingleFeedViewModel below is private to this
        // fragment.
        homeViewModel = ViewModelProviders.of(hostActivity, ViewModelFactory.getInstance()).get(HomeViewModel::class.java)
        singleFeedViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance()).get(SingleFeedViewModel::class.java)
        // Both keys match the ones written in newInstance; a missing argument falls back to the
        // ROMANCE label and name respectively.
        categoryStateName = arguments?.getString("category_state_name") ?: FictionType.ROMANCE.getLabel()
        categoryName = arguments?.getString("category_name") ?: FictionType.ROMANCE.name
        ALog.d("SingleFeedFragment", "首页Fragment onCreate ,categoryName=$categoryName")
    }

    override fun getLayoutId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val patch = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, redirect, false, 6379)
        if (patch.isSupported) return patch.result as View?
        binding = SingleFeedFragmentBinding.inflate(inflater, container, false)
        setupRecyclerView()
        // Tags the root view with the category name.
        binding.root.tag = categoryName
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, redirect, false, 6395)
        if (patch.isSupported) return
        super.onViewCreated(view, savedInstanceState)
        // The feed-type subscription exists only when this fragment is nested in a parent
        // fragment; as a direct activity child, showState.source keeps its default.
        if (parentFragment != null) {
            val feedViewModel = ViewModelProvider(requireParentFragment()).get(HomeFeedViewModel::class.java)
            feedViewModel.typeData.observe(viewLifecycleOwner, Observer {
                onTypeChanged(it)
            })
        }
        // Shares showStates with the adapter through the same CardConfig instance, so clearing the
        // map here also resets what the adapter sees.
        showState.expandedStates = showStates

        // observeData attaches the autoplay checker and issues the first refresh, so it has to
        // follow the view setup done in onCreateView.
        observeData()
        homeViewModel.loadingLiveData.observe(viewLifecycleOwner, Observer {
            onLoadingChanged(it)
        })

        Log.d("SingleFeedFragment", "onViewCreated: tab=$categoryName,visible=$userVisibleHint")

        StatusBarUtils.applyTransparentStatusBar(hostActivity as Activity, 0, true, false)
    }

    private fun onTypeChanged(feedType: String?) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(feedType), this, redirect, false, 6362)
        if (patch.isSupported) return
        // A null feed type is stored as "others", so every analytics call that passes
        // showState.source gets a non-null value.
        showState.source = feedType ?: "others"
    }

    private fun onLoadingChanged(loading: Boolean?) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(loading), this, redirect, false, 6363)
        if (patch.isSupported) return
        // Null loading values and events arriving while this tab is not resumed are ignored, so a
        // hidden tab never touches autoplay.
        if (loading == null) return
        if (!isResumed) {
            Log.i("SingleFeedFragment", "onViewCreated: fragment $categoryName 不可交互，不处理")
            return
        }

        Log.i("SingleFeedFragment", "onViewCreated: fragment $categoryName 需要处理父 fragment 隐藏事件")
        setTrackingEnabled(loading)
    }

    /**
     * Despite the parameter name, true pauses video autoplay and false resumes it;
     * onLoadingChanged passes the loading flag straight through.
     */
    private fun setTrackingEnabled(trackingEnabled: Boolean) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(trackingEnabled), this, redirect, false, 6381)
        if (patch.isSupported) return
        if (trackingEnabled) {
            autoPlayChecker.pause()
        } else {
            autoPlayChecker.resume()
        }
    }

    override fun onAttach(context: Context) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(context), this, redirect, false, 6376)
        if (patch.isSupported) return
        super.onAttach(context)
        // The attaching context has to implement SearchActivityJumper; otherwise the cast throws
        // ClassCastException during attach.
        feedHost = context as SearchActivityJumper?
    }

    override fun onResume() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 6402)
        if (patch.isSupported) return
        super.onResume()
        // Only the first resume refreshes from here; later showings come through
        // setUserVisibleHint once hasResumed is true.
        if (!hasResumed) {
            refreshOnResume()
        }
        hasResumed = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(isVisibleToUser), this, redirect, false, 6406)
        if (patch.isSupported) return
        super.setUserVisibleHint(isVisibleToUser)
        // Before the first onResume the binding may not exist yet, so visibility hints are dropped
        // until then.
        if (!hasResumed) return
        Logger.d("SingleFeedFragment", "setUserVisibleHint:$isVisibleToUser,tqab=$categoryName")
        if (isVisibleToUser) {
            refreshOnResume()
        } else {
            autoPlayChecker.pause()
        }
    }

    /**
     * Clears the per-card inner exposure record so nested items are reported again on each
     * showing, then resumes autoplay.
     */
    private fun refreshOnResume() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 6404)
        if (patch.isSupported) return
        Logger.d("SingleFeedFragment", "onResume() $categoryStateName")
        showStates.clear()
        // The visibility update is posted to the root view's queue, so it runs later on the main
        // thread instead of inside the resume or visibility call.
        binding.root.post(Runnable {
            val patch = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 6353)
            if (patch.isSupported) return@Runnable
            visibilityTracker.updateVisibility(true)
        })
        autoPlayChecker.resume()
    }

    override fun onDestroyView() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 6408)
        if (patch.isSupported) return
        super.onDestroyView()
        // Resets the loading flag before dropping its observers, so the value left in the
        // fragment-scoped view model is false when a new view attaches.
        singleFeedViewModel.loadingLiveData.value = false
        singleFeedViewModel.loadingLiveData.removeObservers(viewLifecycleOwner)
        adapter.unbindAll()
    }

    private fun setupRecyclerView() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 6367)
        if (patch.isSupported) return
        // The retry listener and skeleton are set up before the list, and the list stays GONE
        // until handleLoadResult makes it visible after a successful load.
        setupErrorRetry()
        showSkeleton()

        layoutManager = LinearLayoutManager(activity)
        binding.feedList.layoutManager = layoutManager

        // The theme has to be on showState before the adapter is built, because the adapter
        // receives this same config object.
        showState.theme = categoryName
        adapter = HomeFeedAdapter(hostActivity, this, this.showState)

        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)

        binding.refreshLayout.setOnRefreshListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                val patch = PatchProxy.proxy(arrayOf<Any>(refreshLayout), this, redirect, false, 6355)
                if (patch.isSupported) return
                refreshLayout.let {
                    // A pull while a feed load is still running ends the refresh as failed without
                    // starting another request; otherwise reported shows are cleared, the
                    // no-more-data state is reset and the first page is requested.
                    if (!singleFeedViewModel.feedLoading) {
                        homeViewModel.eventReporter.clear()
                        it.resetNoMoreData()
                        loadFirstPage()
                    } else {
                        it.finishRefresh(false)
                    }
                }
            }
        })
        binding.refreshLayout.setOnLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                val patch = PatchProxy.proxy(arrayOf<Any>(refreshLayout), this, redirect, false, 6356)
                if (patch.isSupported) return
                refreshLayout.let {
                    // Load-more always asks the view model for the next tail of this category; the
                    // result comes back through loadingLiveData and onDataChanged.
                    singleFeedViewModel.loadMoreTail(categoryName)
                }
            }
        })

        binding.feedList.adapter = adapter

        // 页面内部使用的间距
        if (activity != null) {
            binding.feedList.addItemDecoration(SpacingDecoration(requireActivity(), adapter))
        }
        binding.feedList.visibility = View.GONE
        // Tab index changes from HomeViewModel become the autoplay top offset through
        // onVideoPlayTopChanged.
        homeViewModel.tabIndexLiveData.observe(viewLifecycleOwner, Observer {
            onVideoPlayTopChanged(it)
        })
        binding.feedList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val patch = PatchProxy.proxy(arrayOf<Any?>(recyclerView, dx, dy), this, redirect, false, 6358)
                if (patch.isSupported) return
                super.onScrolled(recyclerView, dx, dy)
                // dy is signed, so scrolling down 120 px and then up 40 px leaves scrollY at 80.
                scrollY += dy
                homeViewModel.setCategoryIndex(categoryName, scrollY)
            }
        })
        // Pads the refresh header by the status bar height to match the transparent status bar
        // applied in onViewCreated.
        com.ss.union.widget.util.StatusBarUtils.setStatusBarPadding(binding.refreshHeader)
    }


    private fun onVideoPlayTopChanged(videoPlayTop: Int?) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(videoPlayTop), this, redirect, false, 6357)
        if (patch.isSupported) return
        Logger.d("SingleFeedFragment", "$categoryStateName videoPlayTop: $videoPlayTop")
        // The double-bang means a null tab index posted to tabIndexLiveData throws a
        // NullPointerException here.
        autoPlayChecker.setPlayTop(videoPlayTop!!)
    }

    private fun showSkeleton() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 6396)
        if (patch.isSupported) return
        // The skeleton covers skeletonLayout with a static placeholder layout (shimmer off) and is
        // kept so later code can hide it or show it again on retry.
        skeleton = Skeleton.bind(binding.skeletonLayout)
                .load(R.layout.is_fragment_home_new_skeleton)
                .shimmer(false)
                .duration(1200)
                .show()
    }

    /**
     * On failure, loadType 0 swaps the skeleton for the full-page error view; any other type keeps
     * the current cards, shows a network-error toast and ends both refresh and load-more as
     * failed.
     */
    private fun handleHomeResponse(response: ISResponse<HomeNewModel>) {
        val patch = PatchProxy.proxy(arrayOf<Any>(response), this, redirect, false, 6368)
        if (patch.isSupported) return
        if (response.isSuccess) {
            binding.networkErrorBinding.rootLayout.visibility = View.GONE
            bindCards(response)
        } else {
            when (response.loadType) {
                0 -> {
                    skeleton!!.hide()
                    binding.networkErrorBinding.rootLayout.visibility = View.VISIBLE
                }
                1 -> {
                    // The toast is shown only while the fragment is attached to a context; the
                    // refresh layout is finished either way.
                    val context = context
                    if (context != null) {
                        ToastUtils.show(
                            context,
                            context.resources.getString(R.string.ss_error_network_error)
                        )
                    }
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                }
                else -> {
                    val context = context
                    if (context != null) {
                        ToastUtils.show(
                            context,
                            context.resources.getString(R.string.ss_error_network_error)
                        )
                    }
                    binding.refreshLayout.finishRefresh(false)
                    binding.refreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    private fun handleLoadResult(
        loadType: Int,
        response: ISResponse<HomeNewModel>
    ) {
        val patch = PatchProxy.proxy(arrayOf<Any>(loadType, response), this, redirect, false, 6393)
        if (patch.isSupported) return
        // A result delivered after detach is dropped before any view is touched.
        if (activity == null) {
            ALog.i(
                "change_home_skin", "getActivity() == null")
            return
        }

        ALog.i("change_home_skin", "首页数据拉取成功,是否是换肤后刷新?false")
        binding.feedList.visibility = View.VISIBLE
        binding.networkErrorBinding.rootLayout.visibility = View.GONE
        // The cards are bound before visibility tracking is set up and autoplay is told about the
        // new data, so both see the updated adapter.
        bindCards(response)
        setupVisibilityTracking()
        autoPlayChecker.onDataRefreshed()
        // loadType 0 also publishes this category to HomeViewModel and hides the skeleton, 1 ends
        // the pull-to-refresh, and any other value ends a load-more; 0 and 1 also clear the inner
        // exposure record because the cards were replaced.
        when (loadType) {
            0 -> {
                showStates.clear()
                homeViewModel.categoryLiveData.value = categoryName
                skeleton!!.hide()
            }
            1 -> {
                showStates.clear()
                binding.refreshLayout.finishRefresh()
            }
            else -> binding.refreshLayout.finishLoadMore()
        }
        // A missing data object counts as no more data: footer set to finished and load-more
        // disabled.
        if (response.data?.hasMore != true) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        binding.refreshLayout.setEnableLoadMore(response.data?.hasMore == true)
    }

    private fun bindCards(response: ISResponse<HomeNewModel>) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(response), this, redirect, false, 6389)
        if (patch.isSupported) return
        // Nothing is bound once the host activity is no longer valid.
        if (ISUtils.isActivityInvalid(hostActivity as Activity)) return
        when (response.loadType) {
            // Types 0 and 1 replace the whole card list, and a null card list leaves the adapter
            // unchanged; other types append, passing cards through even when null.
            0, 1 -> response.data?.cards?.let { adapter.setCards(it) }
            else -> adapter.appendCards(response.data?.cards)
        }
    }

    private fun setupVisibilityTracking() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 6398)
        if (patch.isSupported) return
        // Two channels come back from the helper: per-position visibility, which reports
        // whole-card shows, and a map of visible positions, which drives nested exposure for
        // multi-item cards.
        visibilityTracker.bind(binding.feedList, object : ExposureHelper.VisibilityCallback() {
            override fun onVisibilityChanged(view: View?, isVisible: Boolean, position: Int) {
                val patch = PatchProxy.proxy(arrayOf<Any?>(view, isVisible, position), this, redirect, false, 6365)
                if (patch.isSupported) return
                Logger.d("BaseHomeFragment", "onItemViewVisible: position=$position,visible=$isVisible")
                onItemViewVisible(view, position)
            }

            override fun onVisibleMap(
                map: SparseBooleanArray) {
                val patch = PatchProxy.proxy(arrayOf<Any>(map), this, redirect, false, 6366)
                if (patch.isSupported) return
                try {
                    // Each key in the map is an adapter position and its value says whether it is
                    // now visible; an exception from any position is printed and ends the pass for
                    // the remaining positions.
                    for (i in 0 until map.size()) {
                        val position = map.keyAt(i)
                        val itemViewType = adapter.getItemViewType(position)
                        Logger.d(
                            "SHOW_EVENT", "onVisibleMap: itemViewType=$itemViewType")
                        if (CardType.BANNER.code == itemViewType) {
                            logBannerShow(
                                position,
                                map.get(position),
                                itemViewType
                            )
                        } else if (CardType.SERIES.code == itemViewType || CardType.RECOMMENDATION.code == itemViewType || CardType.PREVIEW.code == itemViewType) {
                            logMultiBookShow(
                                position,
                                map.get(position),
                                itemViewType
                            )
                        } else if (CardType.SERIES_VIDEO.code == itemViewType) {
                            // Video collection cards are handled through ThreadUtils.post instead
                            // of inline; position and map are captured and read when the Runnable
                            // runs.
                            ThreadUtils.post(object : Runnable {
                                override fun run() {
                                    val patch = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 6364)
                                    if (patch.isSupported) return
                                    logMultiVideoBookShow(position, map.get(position))
                                }
                            })
                        } else if (CardType.RANK.code == itemViewType) {
                            val holder =
                                binding.feedList.findViewHolderForLayoutPosition(position)
                            if (holder != null && holder is RankingCardViewHolder) {
                                // Ranking cards get their exposure state from the tracker's own
                                // exposureState instead of from this map.
                                holder.setCheckVisible(visibilityTracker.exposureState.get(position))
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun logMultiVideoBookShow(position: Int, visiable: Boolean) {
        val patch = PatchProxy.proxy(arrayOf<Any>(position, visiable), this, redirect, false, 6391)
        if (patch.isSupported) return
        Log.d("SHOW_EVENT", "logMultiVideoBookShow: visible=$visiable")
        // The per-position map object itself is handed to the card, so marks the card writes land
        // in showStates and are cleared with it.
        if (visiable) {
            val viewByPosition = binding.feedList.layoutManager?.findViewByPosition(position)
            if (viewByPosition !is HomeVideoCollectCard) return
            Logger.d("SHOW_EVENT", "logMultiVideoBookShow: viewByPosition")
            var showMap = showStates[position]
            if (showMap == null) {
                showMap = SparseBooleanArray()
                showStates.put(position, showMap)
            }
            viewByPosition.setVisibleMap(showMap)
        } else {
            showStates[position]?.clear()
        }
    }

    private fun onItemViewVisible(view: View?, i: Int) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(view, i), this, redirect, false, 6386)
        if (patch.isSupported) return
        val itemViewType = adapter.getItemViewType(i)
        Logger.d("SHOW_EVENT", "onItemViewVisible: itemViewType=$itemViewType")
        // The card is fetched before the type checks, so position i has to be inside adapter.cards
        // even for types that never use it.
        val uiCardItem = adapter.cards[i]
        if (itemViewType == CardType.RANK.code) {
            Logger.d("BaseHomeFragment", "onRankingCardShowEvent:position:$i")
            HomeAnalytics.reportRankCardShow(i, categoryName, showState.source)
        } else if (itemViewType == CardType.SERIES.code) {
            HomeAnalytics.reportFreeCardShow(
                uiCardItem.id,
                i,
                categoryName,
                showState.source
            )
        } else if (itemViewType == CardType.RECOMMENDATION.code) {
            HomeAnalytics.reportRecommendSectionShow(i, categoryName, showState.source)
        } else if (itemViewType == CardType.PREVIEW.code) {
            HomeAnalytics.reportPreviewShow(i, categoryName, showState.source)
        } else if (itemViewType == CardType.AN_LI.code) {
            HomeAnalytics.reportSuggestCardShow(i, categoryName, showState.source)
            // For this card type the nested RecyclerView with id vp is looked up and its
            // ViewPagerLayoutManager is notified of a page change when the card view is laid out.
            val amWayView = binding.feedList.layoutManager?.findViewByPosition(i)
            if (amWayView != null) {
                val vp = amWayView.findViewById<RecyclerView>(R.id.vp)
                val layoutManager =
                        vp?.layoutManager as ViewPagerLayoutManager?
                layoutManager?.notifyPageChanged()
            }
        } else if (itemViewType == CardType.FOOTER.code) {
            EventUtils.reportHomePageViewMoreShow()
        } else if (itemViewType == CardType.COMMON_FEED.code) {
            val fiction = uiCardItem.fictions[0]
            recordFictionView(fiction)
            // The reported feed index excludes a title card; with hasTitleCard true, adapter
            // position 5 is reported as 4.
            val count = if (singleFeedViewModel.hasTitleCard) 1 else 0
            HomeAnalytics.reportFeedsShow(
                fiction.id,
                i - count,
                categoryName,
                showState.source
            )
            HomepageTracker.trackCardNoPosition(fiction, i - count, "feeds", categoryName, true)
        } else if (itemViewType == CardType.SINGLE.code) {
            val fiction = uiCardItem.fictions[0]
            val singlePosition: String
            // The position label is "singlevideo" only when the fiction has a video that is not
            // marked invalid; a missing or invalid video gives "single".
            singlePosition = if (fiction.video != null && !fiction.video!!.isInvalid) {
                "singlevideo"
            } else {
                "single"
            }
            HomepageTracker.trackCardNoPosition(fiction, i, singlePosition, categoryName, true)
            recordFictionView(fiction)
        } else if (itemViewType == CardType.EVENT.code) {
            HomepageTracker.trackNotice(i, categoryName)
        } else if (itemViewType == CardType.SERIES_VIDEO.code) {
            HomeAnalytics.reportMultiVideoShow(i, categoryName)
        } else if (itemViewType == CardType.HOME_UPDATE.code) {
            val fictionCardItem = uiCardItem as UpdateNoticeCard
            val updateList = fictionCardItem.updateList.map { it.id.toString() }

            // Update ids are sent as strings, and the last flag is true when the list has zero or
            // one entry; for three updates it is false.
            HomeAnalytics.reportRemindCardShow(categoryName.toLowerCase(), updateList,
                updateList.size <= 1)
        }
    }

    private fun recordFictionView(fiction: Fiction?) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(fiction), this, redirect, false, 6385)
        if (patch.isSupported) return
        if (fiction == null) return
        // Records the fiction id in HomeViewModel's event reporter, which the pull-to-refresh
        // handler clears before reloading.
        homeViewModel.eventReporter.recordShow(fiction.id)
    }

    private fun logMultiBookShow(
        position: Int,
        visiable: Boolean,
        type: Int
    ) {
        val patch = PatchProxy.proxy(arrayOf<Any>(position, visiable, type), this, redirect, false, 6380)
        if (patch.isSupported) return
        Logger.d("SHOW_EVENT", "logMultiBookShow: start $type  $visiable")
        if (visiable) {
            val viewByPosition = binding.feedList.layoutManager?.findViewByPosition(position) ?: return
            Logger.d("SHOW_EVENT", "logMultiBookShow: viewByPosition $type")
            // The card at this position is expected to hold a nested RecyclerView with id
            // is_item_collection_rv whose inner positions index cardItem.fictions.
            val cardItem = adapter.cards[position]
            val itemCollectionList =
                    viewByPosition.findViewById<RecyclerView>(R.id.is_item_collection_rv)
            Logger.d("SHOW_EVENT", "logMultiBookShow: RecyclerView $type")
            var showMap = showStates[position]
            if (showMap == null) {
                showMap = SparseBooleanArray()
                showStates.put(position, showMap)
            }
            // The helper receives a copy of the reported map while the listener updates the
            // original, so the copy reflects only what was reported before this call.
            val finalShowMap = SparseBooleanArray()
            finalShowMap.putAll(showMap)
            ExposureHelper.observeNested(itemCollectionList,
                finalShowMap,
                true,
                object : ExposureHelper.ExposureListener {
                    override fun onVisibilityChanged(
                        view: View?,
                        isVisible: Boolean,
                        innerPosition: Int
                    ) {
                        val patch = PatchProxy.proxy(arrayOf<Any?>(view, isVisible, innerPosition), this, redirect, false, 6360)
                        if (patch.isSupported) return
                        // An inner item already marked for this card returns immediately, so each
                        // fiction is recorded and tracked once until showStates is cleared.
                        if (showMap[innerPosition]) return
                        showMap.put(innerPosition, true)
                        Logger.d(
                            "SHOW_EVENT",
                            "onItemViewVisible: nested rv outer postion =$position, inner position=$innerPosition"
                        )
                        val fiction = cardItem.fictions[innerPosition]
                        recordFictionView(fiction)
                        // Each card type gets its own tracking label; every inner item is recorded
                        // as a show whatever the type, and other types receive no trackCardView
                        // call.
                        if (type == CardType.RECOMMENDATION.code) {
                            HomepageTracker.trackCardView(
                                fiction,
                                position,
                                innerPosition,
                                "recommendsection",
                                categoryName
                            )
                        }
                        if (type == CardType.PREVIEW.code) {
                            HomepageTracker.trackCardView(
                                fiction,
                                position,
                                innerPosition,
                                "preview",
                                categoryName
                            )
                        }
                        if (type == CardType.SERIES.code) {
                            HomepageTracker.trackCardView(
                                fiction,
                                position,
                                innerPosition,
                                "freecard",
                                categoryName
                            )
                        }
                    }
                })
        } else {
            // When the card scrolls out, its inner record is emptied, so the same items are
            // reported again the next time it appears.
            if (showStates[position] != null) showStates[position]?.clear()
        }
    }

    private fun logBannerShow(
        position: Int,
        visiable: Boolean,
        type: Int
    ) {
        val patch = PatchProxy.proxy(arrayOf<Any>(position, visiable, type), this, redirect, false, 6411)
        if (patch.isSupported) return
        Logger.d("SHOW_EVENT", "logBannerShow: start $type $visiable")
        if (visiable) {
            val viewByPosition = binding.feedList.layoutManager?.findViewByPosition(position) ?: return
            Logger.d("SHOW_EVENT", "logBannerShow: viewByPosition $type")
            val cardItem = adapter.cards[position]
            // The banner layout is expected to be the first child of the card view; any other
            // child skips banner tracking.
            val bannerView = (viewByPosition as ViewGroup).getChildAt(0)
            if (bannerView is BannerLayout) {
                val itemCollectionList = bannerView.bannerRecycler
                if (itemCollectionList != null) {
                    Logger.d("SHOW_EVENT", "logBannerShow: RecyclerView  $type")
                    var showMap = showStates[position]
                    if (showMap == null) {
                        showMap = SparseBooleanArray()
                        showStates.put(position, showMap)
                    }
                    val finalShowMap = SparseBooleanArray()
                    finalShowMap.putAll(showMap)
                    ExposureHelper.observeNested(itemCollectionList,
                        finalShowMap,
                        true,
                        object : ExposureHelper.ExposureListener {
                            override fun onVisibilityChanged(
                                view: View?,
                                isVisible: Boolean,
                                innerPosition: Int
                            ) {
                                val patch = PatchProxy.proxy(arrayOf<Any?>(view, isVisible, innerPosition), this, redirect, false, 6359)
                                if (patch.isSupported) return
                                // Banner positions in the nested list are offset by one
                                val index = innerPosition - 1
                                // The range check drops inner positions with no matching banner;
                                // with 3 banners, inner positions 1 to 3 map to banners 0 to 2
                                // while 0 and 4 are ignored.
                                if (index in 0 until cardItem.banners.size) {
                                    if (showMap[index]) return
                                    showMap.put(index, true)
                                    Logger.d("SHOW_EVENT", "onItemViewVisible: nested rv outer postion =$position, inner position=$index"
                                    )
                                    val banner = cardItem.banners[index]
                                    HomeAnalytics.reportBannerShow(banner.id, position,
                                        categoryName,
                                        showState.source)
                                    // Every banner in range is reported to analytics, but only
                                    // fiction-type banners also get a card-view track with their
                                    // fiction.
                                    if (BannerItemTypes.BannerType.FICTION.type == banner.banner_type) HomepageTracker.trackCardView(banner.fiction, position, index, "banner", categoryName)
                                }
                            }
                        })
                }
            }
        } else {
            if (showStates[position] != null) showStates[position]?.clear()
        }
    }

    private fun observeData() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 6392)
        if (patch.isSupported) return
        // The autoplay checker is attached to the list before the first load is requested, so it
        // is in place when handleLoadResult calls onDataRefreshed.
        autoPlayChecker.attach(binding.feedList)
        singleFeedViewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            Observer { onDataChanged(it) })
        refreshFeed()
    }

    private fun onDataChanged(loading: Boolean?) {
        val patch = PatchProxy.proxy(arrayOf<Any?>(loading), this, redirect, false, 6354)
        if (patch.isSupported) return
        Logger.d("SingleFeedFragment", "dataChange|categoryName|$categoryName | $loading")
        // The loading value itself is only logged; what happens is decided by the last response
        // stored in the view model, and nothing happens while that is null.
        if (singleFeedViewModel.homeResponse == null) {
            return
        }

        val response = singleFeedViewModel.homeResponse
        // Successful responses go to handleLoadResult, which binds cards and finishes the refresh
        // footer; failures go to handleHomeResponse's error branch.
        if (response!!.isSuccess) {
            handleLoadResult(response.loadType, response)
        } else {
            handleHomeResponse(response)
        }
    }

    /**
     * Called when the tab becomes the visible feed, and it issues a full reload of this category
     * each time.
     */
    override fun onFeedVisible() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 6399)
        if (patch.isSupported) return
        Logger.d("SingleFeedFragment", "notifyRefresh:$categoryName")
        refreshFeed()
    }

    private fun loadFirstPage() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 6374)
        if (patch.isSupported) return
        // Passes 1 as the second argument, the value used by a pull-to-refresh, while refreshFeed
        // calls loadHomeFeed with the category alone.
        singleFeedViewModel.loadHomeFeed(categoryName, 1)
    }

    private fun refreshFeed() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 6409)
        if (patch.isSupported) return
        singleFeedViewModel.loadHomeFeed(categoryName)
    }

    private fun setupErrorRetry() {
        val patch = PatchProxy.proxy(arrayOf<Any>(), this, redirect, false, 6403)
        if (patch.isSupported) return
        binding.networkErrorBinding.reloadText.setOnClickListener(reloadClickListener)
    }

    /**
     * Taps during the rapid-click window or after detach are ignored; a tap on reload_tv shows the
     * skeleton again, hides the error page and reloads the category.
     */
    private val reloadClickListener = View.OnClickListener { v ->
        val patch = PatchProxy.proxy(arrayOf<Any?>(v), this, redirect, false, 6361)
        if (patch.isSupported) return@OnClickListener
        if (ViewUtils.isRapidClick() || activity == null) {
            return@OnClickListener
        }
        when (v.id) {
            R.id.reload_tv -> {
                // Relies on showSkeleton having run during view setup; a null skeleton throws
                // here.
                skeleton!!.show()
                binding.networkErrorBinding.rootLayout.visibility = View.GONE
                refreshFeed()
            }
        }
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun newInstance(categoryStateName: String, categoryName: String): SingleFeedFragment {
            val patch = PatchProxy.proxy(arrayOf<Any?>(categoryStateName, categoryName), this, redirect, false, 6352)
            if (patch.isSupported) return patch.result as SingleFeedFragment
            val bundle = Bundle()
            bundle.putString("category_state_name", categoryStateName)
            bundle.putString("category_name", categoryName)
            val fragment = SingleFeedFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
