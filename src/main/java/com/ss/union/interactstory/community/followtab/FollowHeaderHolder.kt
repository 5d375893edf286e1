/*
 * Builds the follow-tab header row: a section of followed circles (title, horizontal circle list,
 * "more" button) plus two empty-state layouts for when there are no posts. The init step builds
 * the circle adapter and registers LiveData observers. These observers re-run exposure checks,
 * redraw single circles, and refresh the empty views. It also wires the click listeners. The feed
 * adapter calls bindCircleSection on each bind, which reads followViewModel.followModel, shows or
 * hides the section, and recomputes the empty views. Circle exposure is logged by ExposureHelper,
 * which is attached to the circle list with a listener for the current category.
 */
package com.ss.union.interactstory.community.followtab

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ss.union.core.AppContext
import com.ss.union.interactstory.base.BindingViewHolder
import com.ss.union.interactstory.base.viewmodel.BaseViewModel
import com.ss.union.interactstory.community.CircleAnalytics
import com.ss.union.interactstory.community.CommunityViewModel
import com.ss.union.interactstory.community.circle.CirclesActivity
import com.ss.union.interactstory.databinding.ItemFollowHeaderBinding
import com.ss.union.interactstory.fiction.setAntiQuickClickListener
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.utils.SpaceItemDecoration
import com.ss.union.model.community.CircleCategoryEntity
import com.ss.union.model.community.PostEntity

class FollowHeaderHolder(private val lifecycleOwner: LifecycleOwner,
                         binding: ItemFollowHeaderBinding,
                         val followViewModel: FollowViewModel,
                         val communityViewModel: CommunityViewModel) : BindingViewHolder<ItemFollowHeaderBinding>(binding) {
    /**
     * Kept for the holder's lifetime and re-attached on each bind, so the observers below can
     * trigger a fresh exposure check at any time.
     */
    val exposureHelper = ExposureHelper()
    val circleAdapter: CircleFollowAdapter

    init {
        val emptyCircleCallback = EmptyCircleCallback(binding)
        // The adapter starts empty and gets its circles on bind. EmptyCircleCallback hides the
        // whole circle section when the adapter reports it has no data. It is made before the
        // observers are added, since an active owner hands them a value already held at once.
        circleAdapter = CircleFollowAdapter(ArrayList(), emptyCircleCallback)
        observeViewModels()
        bindClickListeners()
        binding.recyclerView.adapter = circleAdapter
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(itemView.context, 8))
    }

    fun bindCircleSection() {
        val data = followViewModel.followModel
        val circleCategoryEntity = data?.circleEntity
        val title: String
        // A null entity, null circles or an empty list all fail this test and hide the section.
        if (circleCategoryEntity?.circles?.isNotEmpty() == true) {
            title = circleCategoryEntity?.title ?: ""
            binding.tvTitle.text = title
            // The `!!` cannot fail here because the test above proved the entity non-null.
            bindCircleCategory(circleCategoryEntity!!)
            binding.rootView.showView()
        } else {
            binding.rootView.gone()
        }
        // Runs in both branches, because the empty layouts depend on posts and not on circles.
        updateEmptyViews()
    }

    private fun bindCircleCategory(item: CircleCategoryEntity) {
        // For FOLLOW, "more" shows only above five circles: with 5 it is hidden, with 6 it is
        // shown. Any other type always shows it.
        if (item.type == "FOLLOW") {
            if ((item.circles?.size ?: 0) <= 5) {
                binding.tvMore.gone()
            } else {
                binding.tvMore.showView()
            }
        } else {
            binding.tvMore.showView()
        }
        circleAdapter.setShowLimit(item.type == "FOLLOW")
        circleAdapter.setCircles(item.circles!!)
        // The whole list is replaced, so a full refresh is used instead of item notifications.
        circleAdapter.notifyDataSetChanged()

        // A new listener is attached on each bind so exposure positions index into the current
        // category's circle list.
        trackCircleExposure(item)
    }

    private fun observeViewModels() {
        communityViewModel.tabIndex.observe(lifecycleOwner, object : Observer<Int> {
            override fun onChanged(tabIndex: Int?) {
                // tabIndex is nullable, so a null value never triggers the check.
                if (tabIndex == 0) {
                    exposureHelper.checkExposure(true)
                }
            }
        })
        // When listState is null, no observer is registered at all.
        followViewModel.listState?.observe(lifecycleOwner, object : Observer<BaseViewModel.ListState> {
            override fun onChanged(listState: BaseViewModel.ListState) {
                if (listState == BaseViewModel.ListState.PULL_REFRESH_SUC) {
                    exposureHelper.checkExposure(true)
                }
            }
        })

        followViewModel.circleChangedIndex.observe(lifecycleOwner, object : Observer<Int> {
            override fun onChanged(position: Int) {
                // The emitted value is a position in circleAdapter, so only that circle is
                // redrawn.
                circleAdapter.notifyItemChanged(position)
            }
        })

        communityViewModel.postUpdate.observe(lifecycleOwner, object : Observer<PostEntity> {
            override fun onChanged(post: PostEntity) {
                // Both post events re-run updateEmptyViews so the empty layouts follow the current
                // posts size.
                updateEmptyViews()
            }
        })
        communityViewModel.post.observe(lifecycleOwner, object : Observer<PostEntity> {
            override fun onChanged(post: PostEntity) {
                updateEmptyViews()
            }
        })
    }

    private fun bindClickListeners() {
        binding.noFollowLayout.subtitle.setAntiQuickClickListener {
            // Both empty-state links set the same loading flag and differ only in the error type
            // they log.
            communityViewModel.loadingState.value = true
            trackErrorClick("unfollow", "gocommunity")
        }
        binding.noPostLayout.subtitle.setAntiQuickClickListener {
            communityViewModel.loadingState.value = true
            trackErrorClick("none_follow", "gocommunity")
        }
        binding.tvMore.setAntiQuickClickListener {
            // With no circle entity, the id falls back to 0L and the type to an empty string. No
            // circle id is sent for "more".
            CirclesActivity.start(itemView.context, followViewModel
                    .followModel?.circleEntity?.id ?: 0L, "community_follow")
            trackCircleClick(followViewModel.followModel?.circleEntity?.type ?: "", "more", null)
        }
    }

    private fun trackCircleExposure(circleCategoryEntity: CircleCategoryEntity) {
        exposureHelper.attachRecyclerView(binding.recyclerView, CircleExposureListener(circleCategoryEntity), false, true)
    }

    private fun updateEmptyViews() {
        // Both layouts are hidden first so that at most one is shown, and none is shown when posts
        // exist.
        binding.noFollowLayout.container.gone()
        binding.noPostLayout.container.gone()
        val size = followViewModel.followModel?.posts?.size ?: 0
        if (size > 0) {
            return
        }

        val currentUser = AppContext.getInstance().currentUser
        val followCount = currentUser?.account_stats?.follow_count
        // followCount is nullable, so a missing user or missing stats do not match 0 and fall
        // through to the next branch. For example, a follow count of 3 with an empty posts list
        // shows noPostLayout. A null posts list shows neither layout.
        if (followCount == 0) {
            binding.noFollowLayout.container.showView()
        } else if (followViewModel.followModel?.posts?.size == 0) {
            binding.noPostLayout.container.showView()
        }
    }

    class CircleExposureListener(private val circleCategoryEntity: CircleCategoryEntity) : ExposureHelper.ExposureListener {
        override fun onCircleItemExposed(itemView: View, visualPercents: Boolean, position: Int) {
            // position indexes the circles of the category given at attach time, and the id and
            // position are logged as strings.
            CircleAnalytics.logCircleShow("community_follow", circleCategoryEntity.circles!![position].id.toString(), position.toString(), null, null)
        }
    }

    class EmptyCircleCallback(private val binding: ItemFollowHeaderBinding) : CircleFollowAdapter.NoDataListener {
        override fun onNoData() {
            // Hides the whole header section. bindCircleSection shows it again once circles are
            // present.
            binding.rootView.gone()
        }
    }
}
