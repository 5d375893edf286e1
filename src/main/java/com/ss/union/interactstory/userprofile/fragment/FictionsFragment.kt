/*
 * Shows a profile's creations in a vertical list, or a message instead when the viewer is not the
 * owner and the account's preference does not allow showing them. bindData chooses between the
 * hidden message, the empty state and a populated list. setupRecyclerView sets the layout and
 * spacing once. Each tapped item goes to the inner listener, which opens the fiction and then logs
 * the click under this tab's track name.
 */
package com.ss.union.interactstory.userprofile.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.R
import com.ss.union.interactstory.model.Fiction
import com.ss.union.interactstory.model.UserProfileModel
import story.app.core.base.profile.EventTracker
import story.app.core.base.profile.adapter.FictionAdapter
import com.ss.union.interactstory.utils.UiUtils
import com.ss.union.interactstory.utils.FictionNavigator

class FictionsFragment : BaseProfileFragment() {
    override fun bindData(model: UserProfileModel?) {
        // A null anywhere in this chain counts as no permission, so other viewers get the hide
        // message unless the flag is explicitly true.
        val hasPermission =
            model?.data?.account?.preference?.isShow_creations ?: false
        // The owner always reaches the creations branch, whatever the preference says.
        if (!profileParams.isSelf && !hasPermission)
            showEmpty(R.string.is_profile_content_hide)
        else {
            val creations = model?.data?.creations
            if (creations.isNullOrEmpty()) {
                showEmpty()
            } else {
                hideEmpty()
                // A new adapter is built on each bind rather than updating an existing one.
                binding.rvBooks.adapter = FictionAdapter(creations, FictionClickListener())
            }
        }
    }

    override fun setupRecyclerView() {
        binding.rvBooks.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SpacingItemDecoration())
        }
    }

    override fun getTabId(): Long = 1

    override fun getTrackName(): String = "works"

    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Every item gets 16dp above it, and the last one also gets 16dp below. For 3 items,
            // only position 2 gets the bottom gap, leaving space at the end of the list.
            outRect.top += UiUtils.dpToPx(16)
            if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
                outRect.bottom += UiUtils.dpToPx(16)
            }
        }
    }

    /**
     * Implemented as a function type, so it can be passed straight to FictionAdapter as its click
     * callback.
     */
    private inner class FictionClickListener : (Fiction) -> Unit {
        override fun invoke(fiction: Fiction) {
            FictionNavigator.openFiction(
                requireContext(),
                fiction.id,
                "",
                getEnterFrom()
            )
            EventTracker.trackFictionClick(
                isMine = profileParams.isSelf,
                tabName = getTrackName(),
                sourcePage = sourcePage,
                pos = eventPosition,
                id = fiction.id
            )
        }
    }
}
