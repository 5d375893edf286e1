/*
 * Works tab of the user profile. It shows the user's creations in a vertical list with item
 * spacing and, from the shared profile, chooses between a hidden notice, an empty notice and the
 * list. It reports one page view when an action event with id 1 arrives.
 */
package com.ss.union.interactstory.userprofile.fragment

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.R
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.userprofile.UserProfileTracker
import com.ss.union.interactstory.userprofile.adapter.ProfileBookAdapter
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.model.UserProfileModel

class ProfileFictionsFragment : BaseProfileFragment() {
    private var hasLoaded = false

    override fun initViews() {
        binding.booksRecycler.layoutManager = LinearLayoutManager(hostActivity as Context)
        binding.booksRecycler.addItemDecoration(ItemSpacingDecoration())
        viewModel.actionEvent.observe(viewLifecycleOwner) {
            // hasLoaded limits the page-view report to once per fragment instance; events with
            // other ids are ignored.
            if (!hasLoaded && 1L == it.id) {
                reportPageView()
                hasLoaded = true
            }
        }
    }

    override fun bindProfile(model: UserProfileModel?) {
        // A missing model, account or preference counts as not showing creations.
        val showCreations = model?.account?.preference?.isShow_creations ?: false

        // Other users' creations stay hidden unless their preference allows showing them
        if (!viewModel.host && !showCreations) {
            showEmptyView(R.string.is_profile_content_hide)
            return
        }
        // The profile owner always reaches this check, because the preference check above applies
        // only to other users.
        if (model?.creations.isNullOrEmpty()) {
            showEmptyView()
            return
        }
        showNetworkErrorLayout()
        // The !! holds here because the check above already returned for a null model or a null or
        // empty list.
        binding.booksRecycler.adapter = ProfileBookAdapter(model?.creations!!) {
            ISUtils.openFictionDetailWithSources(hostActivity as Context, it.id, "", detailSource)
            UserProfileTracker.trackStoryInfoClick(viewModel.host, pageType, getBookCount(), getUserRelation(), it.id, getSource())
        }
    }

    override val pageType: String
        get() = "works"


    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every item gets 16dp above it, and only the last position also gets 16dp below. A
            // 3-item list therefore has 16dp before items 0, 1 and 2, plus 16dp after item 2.
            outRect.top += 16.dpToPx()
            val position = parent.getChildAdapterPosition(view)
            if (position == parent.adapter!!.itemCount - 1) {
                outRect.bottom += 16.dpToPx()
            }
        }
    }
}
