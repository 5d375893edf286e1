/*
 * Shows the follow tab as one list whose first row is a header and whose remaining rows are post
 * cards, one per post in followViewModel.followModel.posts. The header row is a
 * FollowHeaderHolder, which observes the view models itself. Each post row is a PostViewHolder
 * that wraps a CircleItemView. Counts and bindings read the model fresh on every call, so the
 * model must be updated before the adapter is notified.
 */
package com.ss.union.interactstory.community.followtab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.community.CommunityViewModel
import com.ss.union.interactstory.community.view.CircleItemView
import com.ss.union.interactstory.databinding.ItemFollowHeaderBinding

class FollowFeedAdapter(private val lifecycleOwner: LifecycleOwner,
                        private val followViewModel: FollowViewModel,
                        private val communityViewModel: CommunityViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Header type 0 is what getItemViewType returns for position 0.
     */
    private var viewTypeHeader = 0
    private val viewTypeItem = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeHeader) {
            val itemFollowHeaderBinding = ItemFollowHeaderBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
            // The holder gets the lifecycle owner and both view models so it can register its own
            // observers in its init.
            return FollowHeaderHolder(lifecycleOwner, itemFollowHeaderBinding,
                    followViewModel, communityViewModel)
        } else {
            val circleItemView = CircleItemView(parent.context)
            // Full width, height set by content.
            circleItemView.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return PostViewHolder(circleItemView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == viewTypeHeader) {
            (holder as FollowHeaderHolder).bindCircleSection()
        } else if (itemViewType == viewTypeItem) {
            (holder as PostViewHolder).bindPost(followViewModel.followModel!!.posts?.get(position - 1),
                    position)
        }
    }

    // The header row comes first; no rows at all while there are no posts loaded
    override fun getItemCount(): Int {
        // An empty but non-null posts list still gives a count of 1, so the header alone is shown
        // and can display its empty-state layouts.
        val followModel = followViewModel.followModel
        return if (followModel != null && followModel.posts != null) (followModel.posts?.size ?: 0) + 1 else 0
    }

    /**
     * Only position 0 is the header; every other position is a post.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) viewTypeHeader else viewTypeItem
    }
}
