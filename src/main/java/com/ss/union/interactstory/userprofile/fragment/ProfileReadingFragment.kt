package com.ss.union.interactstory.userprofile.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.ss.union.interactstory.mine.activity.ReadHistoryActivity
import com.ss.union.interactstory.mine.history.ReadHistoryAdapter
import com.ss.union.interactstory.userprofile.ProfileTab
import com.ss.union.interactstory.userprofile.UserProfileTracker
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.model.UserProfileModel

class ProfileReadingFragment : BaseProfileFragment() {

  private var recordsLoaded = false

  override fun initViews() {
    binding.booksRecycler.layoutManager = GridLayoutManager(hostActivity, 2)
    binding.booksRecycler.addItemDecoration(ReadHistoryActivity.GridSpacingDecoration())
    // The observer uses the view lifecycle owner, so it gets every tab change while this
    // fragment's view lives; recordsLoaded stops it after the first match.
    viewModel.actionEvent.observe(viewLifecycleOwner, object : Observer<ProfileTab> {

      override fun onChanged(tab: ProfileTab) {
        if (recordsLoaded) {
          return
        }
        // Report the page view only once, when the reading tab (id 3) is first selected.
        if (3L == tab.id) {
          reportPageView()
          recordsLoaded = true
        }
      }
    })
  }

  override fun bindProfile(model: UserProfileModel?) {
    val records = model?.play_record
    // A null model, a null play_record and an empty list all show the plain empty view.
    if (records.isNullOrEmpty()) {
      showEmptyView()
    } else {
      showNetworkErrorLayout()
      binding.booksRecycler.adapter =
        ReadHistoryAdapter(records, viewModel.host).apply {
          setOnItemClick {
            ISUtils.openFictionDetailWithSources(hostActivity, it.fiction_id, "", detailSource)
            UserProfileTracker.trackStoryInfoClick(
              viewModel.host, pageType, getBookCount(), getUserRelation(), it.fiction_id, source
            );
          }
        }
    }
  }

  override val pageType: String
    get() = "record"
}
