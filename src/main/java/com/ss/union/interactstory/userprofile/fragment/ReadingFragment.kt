/*
 * Shows the profile's play records in a two-column grid, or the empty state when there are none.
 * Unlike the creations tab, it has no visibility check. Each tapped record opens its fiction and
 * logs a click tagged with this tab's track name.
 */
package com.ss.union.interactstory.userprofile.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.ss.union.interactstory.mine.activity.ReadHistoryActivity.ReadHistoryItemDecoration
import com.ss.union.interactstory.model.User
import com.ss.union.interactstory.model.UserProfileModel
import story.app.core.base.history.adapter.RecordAdapter
import story.app.core.base.profile.EventTracker
import com.ss.union.interactstory.utils.FictionNavigator

class ReadingFragment : BaseProfileFragment() {
    override fun bindData(model: UserProfileModel?) {
        // This uses plain let, not ?.let, so the block also runs when the list is null.
        // isNullOrEmpty sends that case to the empty state.
        model?.data?.play_record.let {
            if (it.isNullOrEmpty()) {
                showEmpty()
            } else {
                hideEmpty()
                binding.rvBooks.adapter =
                    RecordAdapter(models = it).apply {
                        // The click listener is attached to the adapter after it is built, not
                        // passed to its constructor.
                        onItemClickListener = RecordClickListener()
                    }
            }
        }
    }

    override fun setupRecyclerView() {
        binding.rvBooks.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvBooks.addItemDecoration(ReadHistoryItemDecoration())
    }

    override fun getTabId(): Long = 3

    override fun getTrackName(): String = "record"

    private inner class RecordClickListener : (User.PlayRecordBean) -> Unit {
        /**
         * The argument is a play record, so both navigation and tracking use its fiction_id.
         */
        override fun invoke(fiction: User.PlayRecordBean) {
            FictionNavigator.openFiction(
                requireContext(),
                fiction.fiction_id,
                "",
                getEnterFrom()
            )
            EventTracker.trackFictionClick(
                isMine = profileParams.isSelf,
                tabName = getTrackName(),
                sourcePage = sourcePage,
                pos = eventPosition,
                id = fiction.fiction_id
            )
        }
    }
}
