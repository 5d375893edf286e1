/*
 * Shows one tab of the community square as a paged list of posts, with its own SquareViewModel as
 * the feed and two shared view models for coordination. onViewCreated reads the tab and sort
 * arguments, loads or reuses the first page, builds the refresh layout and list, and then
 * subscribes to the view models. The SquareTabViewModel comes from the parent fragment's store and
 * passes selection, sort, new posts and responses between sibling tabs. exposedPositions records
 * which rows have already been logged as shown, and showEmpty events clear those records.
 */
package com.ss.union.interactstory.community.square

import android.os.Bundle
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.core.util.keyIterator
import androidx.core.util.set
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BaseViewBindingFragment
import com.ss.union.interactstory.base.viewmodel.AdapterDataLiveData
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData
import com.ss.union.interactstory.base.viewmodel.LoadType
import com.ss.union.interactstory.community.CircleAnalytics
import com.ss.union.interactstory.community.CommunityViewModel
import com.ss.union.interactstory.community.circle.PostListInCircleFragment
import com.ss.union.interactstory.community.tracking.CommunityAnalytics
import com.ss.union.interactstory.community.view.CircleItemView
import com.ss.union.interactstory.databinding.SquareFragmentBindingBase
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.model.community.PostEntity

/**
 * Create this fragment through newInstance so that both arguments are present; without them the
 * view stays unwired.
 */
class SquareChildFragment : BaseViewBindingFragment<SquareFragmentBindingBase>() {

    /**
     * Read from the "SQUARE_TAB" argument in onViewCreated, so it is null before the view exists.
     */
    var tab: String? = null
        private set
    private var sort: String? = null

    // Shared with the parent square fragment
    private val squareViewModel: SquareTabViewModel by createViewModelLazy(
        SquareTabViewModel::class,
        { requireParentFragment().viewModelStore }
    )

    /**
     * Scoped to the activity with the activity's default factory, so every fragment in the
     * activity shares the same post updates.
     */
    private val communityViewModel: CommunityViewModel by createViewModelLazy(
        CommunityViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Kept in this fragment's own store, so each tab page holds its own posts, paging and sort
     * state.
     */
    private val feedViewModel: SquareViewModel by createViewModelLazy(
        SquareViewModel::class,
        { viewModelStore }
    )

    /**
     * Reports the rows of the attached RecyclerView to the listener set up in setupRefreshAndList.
     */
    private val exposureTracker = ExposureHelper()
    /**
     * Maps an adapter position to whether its show event was logged; entries are set to false on
     * reset rather than removed.
     */
    private val exposedPositions = SparseBooleanArray()

    override fun getLayoutId(): Int {
        return R.layout.is_circle_square_child_fragment_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tab = arguments?.getString("SQUARE_TAB")
        sort = arguments?.getString("SQUARE_SORT")
        // Returning here skips the first load, the list setup and every observer, so nothing uses
        // the later tab!! calls while tab is empty.
        if (TextUtils.isEmpty(tab) || TextUtils.isEmpty(sort)) {
            return
        }
        feedViewModel.selectTab(tab!!, sort!!)
        // If the parent already holds a response for the selected tab, that response becomes this
        // feed's first page and no second request is made; other tabs refresh themselves.
        if (squareViewModel.isSelectedTab(tab!!)) {
            feedViewModel.onInitSuccess(squareViewModel.squareResponse.value)
        } else {
            feedViewModel.refresh()
        }

        // The list and adapter are created before the observers, because the listHelper and
        // stateHelper handlers write to binding.recyclerView and its adapter.
        setupRefreshAndList()

        observeViewModels()
    }

    private fun observeViewModels() {
        squareViewModel.tabChanged.observe(viewLifecycleOwner) {
            // Only the tab that matches the parent's selection resets its exposure, so switching
            // to a tab logs its visible rows again.
            if (squareViewModel.selectedTab.value == feedViewModel.mCircleTab) {
                feedViewModel.showEmpty.value = true
            }
        }
        // showEmpty is used as a signal and its value is ignored: every logged flag is cleared and
        // a forced exposure check logs the currently visible rows again.
        feedViewModel.showEmpty.observe(viewLifecycleOwner) {
            exposedPositions.keyIterator().forEach { key ->
                exposedPositions[key] = false
            }
            exposureTracker.checkExposure(true)
        }
        squareViewModel.selectedPost.observe(viewLifecycleOwner) { post ->
            post ?: return@observe
            // Posts chosen in the parent are inserted only into the "NEW" feed; other tabs ignore
            // them.
            if (feedViewModel.mCircleTab == "NEW") {
                feedViewModel.addPost(post)
            }
        }
        feedViewModel.squareResponse.observe(viewLifecycleOwner) { response ->
            response ?: return@observe
            // Only the selected tab writes its response back to the parent, where it can seed that
            // tab on its next creation.
            if (squareViewModel.isSelectedTab(tab!!)) {
                squareViewModel.squareResponse.postValue(response)
            }
            binding.refreshLayout.setEnableLoadMore(response.hasMore)
            binding.refreshLayout.setEnableLoadMore(response.hasMore)
        }
        // Sort changes from the parent reach only the "NEW" tab. They are skipped when the sort is
        // unchanged or is "HEAT", so "HEAT" never becomes this feed's mSquareSort.
        squareViewModel.mCircleSort.observe(viewLifecycleOwner) { sortName ->
            if (tab != "NEW") {
                return@observe
            }
            if (feedViewModel.mSquareSort == sortName) {
                return@observe
            }
            if ("HEAT" == sortName) {
                return@observe
            }
            feedViewModel.mSquareSort = sortName
            feedViewModel.refreshSort(sortName)
        }
        // The value is a tab name; the lambda parameter hides the property, so this.tab is the
        // fragment's own tab.
        squareViewModel.sortSelection.observe(viewLifecycleOwner) { tab ->
            if (tab != this.tab) {
                return@observe
            }
            // Setting the value back to null consumes the event, so a later re-observation does
            // not refresh again.
            squareViewModel.sortSelection.value = null
            feedViewModel.refreshSort(feedViewModel.mSquareSort)
        }
        feedViewModel.listHelper.observe(viewLifecycleOwner) { info ->
            AdapterDataLiveData.applyToAdapter(binding.recyclerView.adapter, info)
        }
        feedViewModel.scrollEvent.observe(viewLifecycleOwner) {
            binding.recyclerView.scrollToPosition(0)
        }
        feedViewModel.stateHelper.observe(viewLifecycleOwner) { state ->
            state ?: return@observe
            // After a finished refresh without error, like states are cleared and exposure is
            // reset, because the rows now hold new posts.
            if (!state.isInitial() && state.hasNoError() && state.loadType == LoadType.REFRESH) {
                squareViewModel.clearLikeStates()
                feedViewModel.showEmpty.value = true
            }
            handleLoadState(state)
        }
        // Each updated post is removed from this feed by its view model.
        communityViewModel.postUpdate.observe(viewLifecycleOwner) { post ->
            feedViewModel.removePost(post)
        }
    }

    /**
     * Only INIT switches between the full-page state view and the list. LOAD_MORE only ends the
     * footer, and REFRESH only tells the parent it is done. For example, an INIT that has no error
     * and where isSuccess() is true shows the empty message in place of the list.
     */
    private fun handleLoadState(state: LoadStateLiveData.LoadState) {
        when (state.loadType) {
            LoadType.INIT -> {
                if (state.isInitial()) {
                    binding.refreshLayout.visibility = View.GONE
                    binding.stateView.visibility = View.VISIBLE
                    binding.errorView.visibility = View.GONE
                    binding.loadingView.visibility = View.VISIBLE
                } else if (state.hasNoError()) {
                    if (state.isSuccess()) {
                        binding.refreshLayout.visibility = View.GONE
                        binding.stateView.visibility = View.VISIBLE
                        binding.errorView.visibility = View.VISIBLE
                        binding.loadingView.visibility = View.GONE
                        binding.errorView.showWithEmpty("暂时没有内容哦")
                    } else {
                        binding.refreshLayout.visibility = View.VISIBLE
                        binding.stateView.visibility = View.GONE
                    }
                } else {
                    binding.refreshLayout.visibility = View.GONE
                    binding.stateView.visibility = View.VISIBLE
                    binding.errorView.visibility = View.VISIBLE
                    binding.loadingView.visibility = View.GONE
                    binding.errorView.showWithError("出错啦!!!")
                    ToastUtils.show(
                        hostActivity,
                        state.error!!.getMessageOrDefault("加载失败")
                    )
                }
            }
            LoadType.LOAD_MORE -> {
                if (!state.isInitial()) {
                    // In SmartRefreshLayout the arguments are the delay, whether loading
                    // succeeded, and whether there is no more data; here the last flag is
                    // isSuccess().
                    binding.refreshLayout.finishLoadMore(
                        0,
                        state.hasNoError(),
                        state.isSuccess()
                    )
                    if (!state.hasNoError()) {
                        ToastUtils.show(
                            hostActivity,
                            state.error!!.getMessageOrDefault("加载失败")
                        )
                    }
                }
            }
            LoadType.REFRESH -> {
                if (!state.isInitial()) {
                    // Any non-initial REFRESH state, error or not, is reported to the parent.
                    squareViewModel.notifyCompleted()
                }
            }
        }
    }

    private fun setupRefreshAndList() {
        // Auto load-more is turned off, so pages load only when the user pulls up; the
        // squareResponse observer enables load-more from hasMore.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnLoadMoreListener(object :
            com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                // The next page uses the parent's sort key, not this feed's mSquareSort.
                feedViewModel.loadMore(squareViewModel.getSortKey())
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        binding.recyclerView.adapter = PostAdapter()

        exposureTracker.attach(
            binding.recyclerView,
            object : ExposureHelper.ExposureListener {
                override fun onExposure(
                    view: View?,
                    isFirst: Boolean,
                    position: Int
                ) {
                    // Positions outside the current posts list are ignored, which covers rows
                    // reported after the list has shrunk.
                    if (position < 0 || position >= feedViewModel.posts.size) {
                        return
                    }
                    // Each position is reported only once until the list is reset
                    if (exposedPositions[position]) {
                        return
                    }
                    exposedPositions[position] = true
                    // The cast requires every entry in posts to be a PostEntity.
                    val entity = feedViewModel.posts[position] as PostEntity
                    CommunityAnalytics.logPostShow(
                        entity.id,
                        if (feedViewModel.mCircleTab == "HOT") "square_hot" else "square_new",
                        position,
                        feedViewModel.mCircleTab,
                        feedViewModel.mSquareSort
                    )
                }
            }
        )
    }

    /**
     * The adapter has no data of its own: it reads feedViewModel.posts on every call, and the
     * listHelper observer keeps its notifications in step with that list.
     */
    inner class PostAdapter : RecyclerView.Adapter<PostListInCircleFragment.CircleViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PostListInCircleFragment.CircleViewHolder {
            return PostListInCircleFragment.CircleViewHolder(
                CircleItemView(parent.context)
                    .apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
            )
        }

        override fun getItemCount(): Int {
            return feedViewModel.posts.size
        }

        override fun onBindViewHolder(holder: PostListInCircleFragment.CircleViewHolder, position: Int) {
            val itemView = holder.itemView
            // The post is stored as the view's tag so other code holding only the view can find
            // the post.
            itemView.tag = feedViewModel.posts[position]
            (holder.itemView as CircleItemView)
                .apply {
                    bind(
                        feedViewModel.posts[position] as PostEntity,
                        feedViewModel.mSquareSort != "LATEST_PUB",
                        false,
                        true,
                        "square",
                        null
                    )
                    clickEventCallback =
                        object : CircleItemView.ClickEventCallback {
                            override fun onClickEvent(
                                tab: String?,
                                section: String?,
                                componentType: String?
                            ) {
                                // holder.adapterPosition is read when the click happens, so it
                                // reflects moves since binding and may be NO_POSITION for a row
                                // being removed.
                                CircleAnalytics.logPostClick(
                                    "square_feed",
                                    tab,
                                    componentType,
                                    section,
                                    holder.adapterPosition.toString(),
                                    null,
                                    feedViewModel.mSquareSort.toLowerCase()
                                )
                            }
                        }
                }
        }
    }

    companion object {
        /**
         * Both values must be non-empty strings, or onViewCreated returns before loading anything.
         */
        fun newInstance(tab: String, sort: String): SquareChildFragment {
            val squareChildFragment = SquareChildFragment()
            val bundle = Bundle()
            bundle.putString("SQUARE_TAB", tab)
            bundle.putString("SQUARE_SORT", sort)
            squareChildFragment.arguments = bundle
            return squareChildFragment
        }
    }
}
