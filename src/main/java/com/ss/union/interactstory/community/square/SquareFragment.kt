/*
 * Runs a community "square" screen: a banner carousel, a two-page ViewPager of SquareChildFragment
 * lists linked to a TabLayout, a pull-to-refresh layout with loading and error views, and a sort
 * popup. onViewCreated builds the views first, then observes the fragment-scoped
 * SquareTabViewModel and the activity-scoped CommunityViewModel, and then asks for the first page.
 * Load states switch among the loading, content and error views, and responses push banners into
 * the adapter. Sort picks write a key into mCircleSort. Banner exposures are logged once per
 * position through the view model's likeStates map, which a follow event clears.
 */
package com.ss.union.interactstory.community.square

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData
import com.ss.union.interactstory.base.viewmodel.LoadType
import com.ss.union.interactstory.community.BaseCommunityTabFragment
import com.ss.union.interactstory.community.CommunityViewModel
import com.ss.union.interactstory.community.tracking.CommunityAnalytics
import com.ss.union.interactstory.databinding.BaseSquareBinding
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.ui.ListPopup
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.model.community.PostEntity
import com.ss.union.model.community.SquareResponse
import com.ss.union.widget.MediumTextView
import com.ss.union.widget.util.dpToPx
class SquareFragment : BaseCommunityTabFragment<BaseSquareBinding>() {

    private val tabViewModel: SquareTabViewModel by viewModels()
    private val communityViewModel: CommunityViewModel by activityViewModels()

    /**
     * These titles are the page count, the page titles, the tab labels and the argument to
     * selectTab. Index 0 must stay the "NEW" page and index 1 the "HOT" page to match getItem.
     */
    val sortTitles = arrayOf("最新", "最热")
    /**
     * Created in initBanner and null before then. handleResponse uses a safe call, so banners that
     * arrive earlier would be dropped.
     */
    private var sortAdapter: BannerAdapter? = null
    /**
     * Becomes true only at the end of initViews. Tab selections fired while tabs are added, or by
     * the initial pager jump, therefore skip the click analytics.
     */
    private var initialized = false
    private val bannerHelper = ExposureHelper()
    /**
     * Built lazily on the first showSortPopup call, so hostActivity and binding are touched only
     * once the view exists.
     */
    private val sortPopup: ListPopup<String> by lazy {
        ListPopup<String>(
            hostActivity,
            dpToPx(92)
        ).apply {
            listPopupAction = object : ListPopup.ListPopupAction<String> {
                override fun getTitle(item: String, position: Int): String {
                    return item
                }

                override fun onShow() {
                }

                override fun onDismiss() {
                }

                override fun onClick(item: String, position: Int) {
                    selectSort(item, position)
                }

                // Position 0 maps to "LATEST_PUB" and 1 to "LATEST_REPLY", following the order of
                // the setData list. Any other position leaves the sort unchanged but still updates
                // the label and logs. The log reads mCircleSort after the new value is set.
                private fun selectSort(item: String, position: Int) {
                    binding.squareSortDesc.text = item
                    when (position) {
                        0 -> {
                            tabViewModel.mCircleSort.setValue(
                                "LATEST_PUB"
                            )
                        }
                        1 -> {
                            tabViewModel.mCircleSort.setValue(
                                "LATEST_REPLY"
                            )
                        }
                    }

                    CommunityAnalytics.logSquareClick(
                        tabViewModel.selectedTab.value.toString(),
                        tabViewModel.mCircleSort.value.toString(),
                        "sort"
                    )
                }
            }
            // The order of these labels must match the position mapping in selectSort.
            setData(listOf("最近发布", "最新回复"))
        }
    }

    /**
     * initViews must run before the observers because handleResponse needs the adapter created in
     * initBanner. The first page request comes last, so its states reach views that already exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModels()
        requestSquareData()
    }

    private fun observeViewModels() {
        // 监听关注状态变化
        communityViewModel.followState.observe(viewLifecycleOwner) { isFollow ->
            handleFollowState(isFollow)
        }

        // 监听post事件
        communityViewModel.post.observe(viewLifecycleOwner) { post ->
            handlePost(post)
        }

        // 监听广场响应数据
        tabViewModel.squareResponse.observe(viewLifecycleOwner) { response ->
            handleResponse(response)
        }

        // 监听选中标签
        tabViewModel.selectedTab.observe(viewLifecycleOwner) { tab ->
            handleSelectedTab(tab)
        }

        // 监听加载状态
        tabViewModel.loadState.observe(viewLifecycleOwner) { state ->
            handleLoadState(state)
        }

        // 监听完成事件
        tabViewModel.completeEvent.observe(viewLifecycleOwner) { completed ->
            handleCompleted(completed)
        }
    }

    /**
     * Acts only on true. It logs a square show, flags tabChanged, and empties likeStates so every
     * banner position can log its exposure again. It then asks the exposure helper to re-check
     * positions.
     */
    private fun handleFollowState(isFollow: Boolean) {
        if (isFollow) {
            CommunityAnalytics.logSquareShow(tabViewModel.selectedTab.value.toString(), tabViewModel.getSortKey())
            tabViewModel.tabChanged.value = true
            tabViewModel.clearLikeStates()
            bannerHelper.refreshPosition(true)
        }
    }

    /**
     * Null posts are ignored. When the community screen is on its first tab, the pager jumps to
     * page 0 (the "NEW" list).
     */
    private fun handlePost(post: PostEntity?) {
        if (post == null) return
        tabViewModel.selectedPost.value = post

        if (communityViewModel.isFirstTab()) {
            binding.squareVp.currentItem = 0
        }
    }

    /**
     * A null banner list leaves the carousel untouched. The indicator is hidden only for exactly
     * one banner: 1 banner gives false, 3 give true, and an empty list also gives true. The
     * adapter is set again after the data changes.
     */
    private fun handleResponse(data: SquareResponse) {
        data.banners?.let { banners ->
            binding.squareTabBanner.setShowIndicator(banners.size != 1)
            sortAdapter?.setBanners(banners)
            binding.squareTabBanner.setAdapter(sortAdapter)
        }
    }

    private fun handleSelectedTab(tab: String?) {
        // 话题排序只在最新圈内显示，其他隐藏
        binding.squareSortLl.isVisible = tab == tabViewModel.tabCodes["最新"]
    }

    /**
     * Only INIT loads are handled here. An initial state shows the spinner. Any finished state
     * stops the refresh animation and enables auto load-more only on success, then shows either
     * the content or the error view.
     */
    private fun handleLoadState(state: LoadStateLiveData.LoadState?) {
        state ?: return
        // 只处理初始化相关的加载状态
        when (state.loadType) {
            LoadType.INIT -> {
                when {
                    state.isInitial -> {
                        // 初始状态 - 显示加载中
                        binding.refreshLayout.isGone = true
                        binding.errorView.isGone = true
                        binding.loadingView.isVisible = true
                    }
                    else -> {
                        binding.refreshLayout.apply {
                            setEnableAutoLoadMore(state.hasNoError())
                            finishRefresh()
                        }

                        when {
                            // 成功 - 显示内容
                            state.hasNoError() -> {
                                binding.refreshLayout.isVisible = true
                                binding.errorView.isGone = true
                                binding.loadingView.isGone = true
                            }
                            else -> {
                                // 失败 - 显示错误
                                binding.refreshLayout.isGone = true
                                binding.errorView.isVisible = true
                                binding.loadingView.isGone = true
                                // When hasNoError() is false, the error is dereferenced directly,
                                // so a failed LoadState must carry an error object.
                                binding.errorView.showWithError(state.error!!.getMessageOrDefault("出错啦"))
                            }
                        }
                    }
                }
            }
            else -> {
                // 其他加载状态不在这里处理
            }
        }
    }

    /**
     * The event is a one-shot flag. Resetting it to false means a re-delivered true, for example
     * to a new view's observer, does not finish the refresh a second time.
     */
    private fun handleCompleted(completed: Boolean?) {
        if (completed == true) {
            tabViewModel.completeEvent.value = false
            binding.refreshLayout.finishRefresh()
        }
    }

    private fun requestSquareData() {
        tabViewModel.loadFirstPage()
    }

    /**
     * The pager is set up before the tabs so that the tab listener's pager links exist. Jumping to
     * item 1 afterwards opens the "HOT" page and selects its tab before initialized is set, so no
     * click is logged for it.
     */
    fun initViews() {
        this.initRefresh()
        this.initBanner()
        this.initViewPager()
        this.initTabs()
        binding.squareVp.currentItem = 1
        this.initialized = true
        // The label comes from the stored key: "LATEST_PUB" shows "最近发布", and any other key shows
        // "最新回复".
        binding.squareSortDesc.text = if ("LATEST_PUB" == tabViewModel.getSortKey()) "最近发布" else "最新回复"
        // Set up error retry
        binding.errorView.reloadAction = {
            tabViewModel.loadFirstPage()
        }
        binding.squareSortLl.setAntiQuickClickListener {
            showSortPopup()
        }
    }

    private fun showSortPopup() {
        // The popup is anchored to the sort row, shifted 102dp toward the start, and aligned to
        // its end and bottom edges.
        sortPopup.show(
            binding.squareSortLl,
            dpToPx(-102),
            dpToPx(0),
            Gravity.END or Gravity.BOTTOM
        )
    }

    private fun initBanner() {
        // 设置Banner
        binding.squareTabBanner.setAutoPlayDuration(3000)
        binding.squareTabBanner.setShowIndicator(true)
        binding.squareTabBanner.setAutoPlaying(true)

        // 设置banner适配器
        sortAdapter = BannerAdapter()
        binding.squareTabBanner.setAdapter(sortAdapter)

        // 为banner添加曝光监听器
        bannerHelper.addExposureListener(binding.squareTabBanner.bannerRecycler, object : ExposureHelper.ExposureListener {
            // The child index is mapped to a data position and bounds-checked against the
            // adapter's item count. likeStates acts as a per-position "already logged" flag:
            // missing becomes false, and false becomes true with one exposure log. For example,
            // the first callback for position 2 logs its banner id, and later callbacks for
            // position 2 do nothing until handleFollowState clears the map.
            override fun onVisibilityChanged(child: View, visible: Boolean, childIndex: Int) {
                // Convert item index to real position
                val realPosition = binding.squareTabBanner.getRealPosition(childIndex)
                // Only process valid positions
                if (realPosition >= 0 && realPosition < (sortAdapter?.itemCount ?: 0)) {
                    val likeStates = tabViewModel.likeStates
                    val likeState = likeStates[realPosition]
                    if (likeState == null) {
                        likeStates[realPosition] = false
                    }
                    if (likeStates[realPosition] == false) {
                        likeStates[realPosition] = true
                        val postService = sortAdapter?.banners?.get(realPosition)
                        postService?.let { banner ->
                            CommunityAnalytics.logSquareBannerShow(banner.id)
                        }
                    }
                }

            }
        })
    }

    /**
     * Load-more stays off. A pull only calls syncSortSelection, and the spinner is stopped later
     * by completeEvent or by a finished INIT load state.
     */
    private fun initRefresh() {
        binding.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(OnRefreshListener {
            tabViewModel.syncSortSelection()
        })
    }

    /**
     * getItem gives page 0 ("NEW", the current mCircleSort value) and page 1 ("HOT", "HEAT").
     * mCircleSort must be non-null when page 0 is built. FragmentPagerAdapter calls getItem only
     * for pages not already in childFragmentManager, so a later sort change does not rebuild page
     * 0 here.
     */
    private fun initViewPager() {
        // 设置ViewPager适配器
        val adapter = object : androidx.fragment.app.FragmentPagerAdapter(childFragmentManager, androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                // 根据位置决定使用哪个排序方式的Fragment
                val tabValue = when (position) {
                    0 -> "NEW"
                    1 -> "HOT"
                    else -> "NEW"
                }
                val sortValue = when (position) {
                    0 -> tabViewModel.mCircleSort.value!!
                    1 -> "HEAT"
                    else -> tabViewModel.mCircleSort.value!!
                }
                return SquareChildFragment.newInstance(tabValue, sortValue)
            }

            override fun getCount(): Int {
                return sortTitles.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return sortTitles[position]
            }
        }

        binding.squareVp.adapter = adapter
        // Pager swipes drive the tab strip; the next listener makes tab taps drive the pager,
        // keeping both in step.
        binding.squareVp.addOnPageChangeListener(object : TabLayout.TabLayoutOnPageChangeListener(binding.squareTab) {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        binding.squareTab.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.squareVp))
    }

    private fun initTabs() {
        // 设置TabLayout
        binding.squareTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    updateTabStyle(tab, false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // A selected tab moves the pager and passes its title to the view model's selectTab,
            // then restyles the tab. Analytics are logged only after initViews has finished.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Log.e("TAG", "onTabSelected: ${tab?.position}")
                tab?.let {
                    binding.squareVp.currentItem = tab.position
                    tabViewModel.selectTab(sortTitles[tab.position])
                    updateTabStyle(tab, true)
                    if (isInitialized()) {
                        CommunityAnalytics.logSquareClick(
                            tabViewModel.selectedTab.value.toString(),
                            tabViewModel.getSortKey(),
                            "square_tab"
                        )
                    }
                }
            }
        })
        // Clearing first leaves the strip with exactly one tab per title.
        binding.squareTab.removeAllTabs()

        // 设置Tab标题
        sortTitles.forEachIndexed { index, title ->
            binding.squareTab.newTab().apply {
                setCustomView(R.layout.is_common_tablayout_custorm_item)
                customView?.let { customView ->
                    customView.findViewById<TextView>(R.id.is_search_tab_title)!!.setText(title)
                }

                // The first tab is styled as selected before it is added, so it looks selected
                // from the start.
                if (index == 0) {
                    updateTabStyle(this, true)
                }
                binding.squareTab.addTab(this)
            }
        }
    }

    /**
     * Selected tabs get bold black text and a visible indicator. Unselected tabs get regular grey
     * text and an INVISIBLE indicator, which keeps its layout space so the tab width does not
     * shift.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        tab.customView?.let { view ->
            val titleText = view.findViewById<MediumTextView>(R.id.is_search_tab_title)!!
            val indicator = view.findViewById<View>(R.id.is_search_item_indicator)!!
            if (selected) {
                titleText.setBold(true)
                titleText.setTextColor(
                    view.context.resources.getColor(R.color.is_main_black_color)
                )
                indicator.visibility = View.VISIBLE
            } else {
                titleText.setBold(false)
                indicator.visibility = View.INVISIBLE
                titleText.setTextColor(
                    view.context.resources.getColor(R.color.is_text_color_666666)
                )
            }
        }
    }

    override fun onDestroyView() {
        // The exposure helper is released before super.onDestroyView, while the banner view it
        // watches still exists.
        bannerHelper.release()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.is_square_fragment_tab
    }

    /**
     * 检查Fragment是否已经初始化完成
     */
    fun isInitialized(): Boolean {
        return initialized
    }
}
