package com.ss.union.interactstory.userprofile.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.ss.union.interactstory.R
import com.ss.union.interactstory.detail.adapter.TwoColumnAdapter
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.userprofile.ProfileTab
import com.ss.union.interactstory.userprofile.UserProfileTracker
import com.ss.union.interactstory.userprofile.adapter.DetailRecommendAdapter
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.model.UserProfileModel

class ProfileShelfFragment : BaseProfileFragment() {

  private var shelfLoaded = false

  override fun initViews() {
    binding.booksRecycler.layoutManager = GridLayoutManager(hostActivity, 2)
    binding.booksRecycler.addItemDecoration(TwoColumnAdapter.GridSpacingItemDecoration(
      4.dpToPx(), 16.dpToPx(), 16.dpToPx()
    ))
    // The observer uses the view lifecycle owner, so it goes with this fragment's view; every
    // tab change arrives here until shelfLoaded is set.
    viewModel.actionEvent.observe(viewLifecycleOwner, object : Observer<ProfileTab> {

      override fun onChanged(tab: ProfileTab) {
        if (shelfLoaded) {
          return
        }
        // Report the page view only once, when the shelf tab (id 2) is first selected.
        if (2L == tab.id) {
          reportPageView()
          shelfLoaded = true
        }
      }
    })
  }

  override fun bindProfile(model: UserProfileModel?) {
    // A missing account, preference or flag counts as hidden; only an explicit true shows the
    // shelf to others.
    val showShelf = model?.account?.preference?.isShow_shelf == true
    // Other users' shelves are hidden unless they chose to show them.
    if (!viewModel.host && !showShelf) {
      showEmptyView(R.string.is_profile_content_hide)
      return
    }
    val books = model?.shelf
    // Unlike the hidden case, a null or empty shelf shows the default empty text.
    if (books.isNullOrEmpty()) {
      showEmptyView()
    } else {
      showNetworkErrorLayout()
      binding.booksRecycler.adapter = DetailRecommendAdapter(books, viewModel.host) {
        ISUtils.openFictionDetailWithSources(hostActivity, it.id, "", detailSource)
        UserProfileTracker.trackStoryInfoClick(
          viewModel.host, pageType, getBookCount(), getUserRelation(), it.id, source
        )
      }
    }
  }

  override val pageType: String
    get() = "collect"
}
