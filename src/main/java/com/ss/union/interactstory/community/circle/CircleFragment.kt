/*
 * Shows the community circle tab as a list of section titles and circle entries that
 * CircleTabViewModel loads, with search, retry, and click and exposure analytics. onViewCreated
 * sets up the RecyclerView, subscribes to view-model state and starts a load. hasData then either
 * hands the items to the adapter or shows the error layout with a toast. Clicks and exposure
 * callbacks read circleViewModel.items by adapter position, so the adapter list and that list must
 * stay in the same order. A SparseBooleanArray limits item-show logging to once per position
 * between pauses, and any login change reloads the tabs.
 */
package com.ss.union.interactstory.community.circle

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.viewmodel.AdapterDataLiveData
import com.ss.union.interactstory.community.BaseCommunityTabFragment
import com.ss.union.interactstory.community.CommunityViewModel
import com.ss.union.interactstory.community.circle.adapter.CircleTabAdapter
import com.ss.union.interactstory.community.search.CircleSearchActivity
import com.ss.union.interactstory.community.tracking.CommunityAnalytics
import com.ss.union.interactstory.databinding.CategoryPageBinding
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.model.User
import com.ss.union.model.community.CircleTabDataItem
import com.ss.union.net.error.NetException
import com.ss.union.user.login.LoginListener
import com.ss.union.user.login.LoginManager

class CircleFragment : BaseCommunityTabFragment<CategoryPageBinding>(), LoginListener {
    private val circleViewModel by viewModels<CircleTabViewModel>()
    private val communityViewModel by activityViewModels<CommunityViewModel>()
    /**
     * The adapter reports each click as an action type plus an adapter position, and
     * handleItemAction dispatches it.
     */
    private val adapter = CircleTabAdapter { type, position ->
        handleItemAction(type, position)
    }

    // type 1: "see more" on a section title, type 2: a circle entry
    private fun handleItemAction(type: Int, position: Int) {
        // Any type other than 1 or 2 is ignored.
        when (type) {
            2 -> {
                onItemClick(position)
            }

            1 -> {
                onTitleClick(position)
            }
        }
    }

    private fun onTitleClick(position: Int) {
        if (hostActivity == null) return
        // A position outside the current items list does nothing, so an index into a changed list
        // cannot throw.
        if (position < 0 || position >= circleViewModel.items.size) return
        val item = circleViewModel.items[position]
        if (item is CircleTabDataItem.Title) {
            CommunityAnalytics.logCircleEntryClick(item.name, null, "查看更多")
            // A title with no id opens the circles page with 0L.
            CirclesActivity.start(hostActivity, item.id ?: 0L, "circle_homepage")
        }
    }

    private fun onItemClick(position: Int) {
        if (hostActivity == null) return
        if (position < 0 || position >= circleViewModel.items.size) return
        val item = circleViewModel.items[position]
        if (item is CircleTabDataItem.Item) {
            CommunityAnalytics.logCircleItemClick(
                item.name,
                position,
                item.entity?.id,
                "community_circle",
                item.entity?.isFollowed,
                "circle"
            )
            // An entry with no entity or id opens the detail page with 0L.
            CircleDetailActivity.start(hostActivity, item.entity?.id ?: 0L, "circle_feed", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        observeViewModel()
        // A load starts every time the view is created, not only the first time.
        refresh()
    }

    override fun onPause() {
        super.onPause()
        // Clearing the logged marks on pause lets each circle entry log a show event again the
        // next time it is exposed after resuming.
        resetExposure()
    }

    private fun resetExposure() {
        // put only overwrites keys that already exist, so the size stays fixed and index-based
        // iteration while writing is sound.
        for (i in 0 until expandedItems.size()) {
            val key = expandedItems.keyAt(i)
            val value = expandedItems.valueAt(i)
            expandedItems.put(key, false)
        }
    }

    /**
     * Maps an adapter position to whether its item-show event has already been logged.
     */
    private val expandedItems = SparseBooleanArray()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment gets login callbacks from attach to detach, and each one triggers a reload.
        LoginManager.getInstance().addListener(this)
    }


    override fun onDetach() {
        super.onDetach()
        LoginManager.getInstance().removeListener(this)
    }


    private fun refresh() {
        circleViewModel.loadTabs()
    }

    private fun observeViewModel() {
        // A true refresh state logs the tab-show event and turns exposure tracking back on.
        communityViewModel.refreshState.observe(viewLifecycleOwner) {
            if (it) {
                CommunityAnalytics.logCircleEntryShow()
                exposureHelper.setEnabled(true)
            }
        }
        circleViewModel.hasData.observe(viewLifecycleOwner) {
            // hasData decides whether the list or the network-error layout is visible, and exactly
            // one of them is.
            binding.circleRv.isVisible = it
            if (it) {
                submitCircles()
            } else {
                openUrl(circleViewModel.getLastError())
            }
            binding.networkErrorLayout.container.isVisible = !it
        }
        circleViewModel.observeLoading(viewLifecycleOwner) {
            binding.loadingLayout.container.isVisible = it
        }
        circleViewModel.adapter.observe(viewLifecycleOwner) {
            // Pushes adapter change data from the view model onto the RecyclerView's adapter.
            AdapterDataLiveData.applyToAdapter(binding.circleRv.adapter, it)
        }
    }

    private fun openUrl(netException: NetException?) {
        // A toast appears only when there is an error, its message is non-empty and the fragment
        // has an activity.
        if (netException != null && activity != null && !TextUtils.isEmpty(netException.errorMessage)) {
            ToastUtils.show(
                activity,
                netException.errorMessage
            )
        }
    }

    private fun submitCircles() {
        // An empty result leaves the adapter's current items and the exposure state unchanged.
        if (circleViewModel.items.isNotEmpty()) {
            adapter.setItems(circleViewModel.items)
            exposureHelper.setEnabled(true)
        }
    }

    private var exposureHelper = ExposureHelper()

    fun initRecyclerView() {
        binding.circleRv.apply {
            layoutManager = LinearLayoutManager(activity)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = this@CircleFragment.adapter
        }
        exposureHelper.bind(binding.circleRv,
            object : ExposureHelper.ExposureListener {
                override fun onExposed(view: View?, isContain: Boolean, position: Int) {
                    if (hostActivity == null) return
                    if (position < 0 || position >= circleViewModel.items.size) return
                    val item = circleViewModel.items[position]
                    if (item is CircleTabDataItem.Item) {
                        // get returns false for an unseen key. For example, position 3 logs on its
                        // first exposure and returns early on later exposures until onPause clears
                        // it.
                        if (expandedItems[position]) {
                            return
                        }
                        expandedItems.put(position, true)
                        CommunityAnalytics.logCircleItemShow(
                            item.name,
                            position,
                            item.entity?.id,
                            "community_circle",
                            item.entity?.isFollowed,
                        )
                    }
                }

            })
        binding.circleTabSearchTv.setAntiQuickClickListener { openSearch() }
        // Retry hides both the error layout and the list before reloading, and the next hasData
        // value shows one of them again.
        binding.networkErrorLayout.reloadText.setOnClickListener {
            binding.networkErrorLayout.container.isVisible = false
            binding.circleRv.isVisible = false
            refresh()
        }
    }

    private fun openSearch() {
        // Search opens only from an activity that exists and is not finishing.
        if (hostActivity != null && !hostActivity.isFinishing) {
            CommunityAnalytics.logCircleEntryClick(null, null, "search")
            CircleSearchActivity.start(hostActivity, "circle_homepage")
        }
    }


    /**
     * Login and logout both reload the tabs.
     */
    override fun onLogin(user: User?) {
        refresh()
    }

    override fun onLogout(result: com.bytedance.sdk.account.a.a_2) {
        refresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.is_circle_fragment_tab
    }
}
