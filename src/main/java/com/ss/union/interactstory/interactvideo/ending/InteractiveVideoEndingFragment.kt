/*
 * Builds the end screen shown after an interactive video finishes, with author info, a favourite
 * toggle, comment, replay, a backtrack panel and a row of recommended videos. onViewCreated wires
 * click listeners, registers LiveData observers and then starts the loads, and each result reaches
 * the views only through those observers. The video view model is scoped to the hosting activity,
 * so reading curFiction or calling play, backtrack or exit acts on the host's shared playback
 * state. The ending and bookshelf view models are scoped to this fragment. bookShelfStatus drives
 * the favourite icon, and backtrackShown switches between the backtrack panel and the
 * recommendations with a cross-fade.
 */
package com.ss.union.interactstory.interactvideo.ending

import android.os.Bundle
import android.net.Uri
import android.view.View
import androidx.fragment.app.createViewModelLazy
import com.ss.android.agilelogger.ALog
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BaseViewBindingFragment
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.bookshelf.BookshelfOperateViewModel
import com.ss.union.interactstory.databinding.InteractiveVideoEndingBinding
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.interactvideo.InteractiveVideoViewModel
import com.ss.union.interactstory.interactvideo.VideoEventReporter
import com.ss.union.interactstory.interactvideo.backtrack.BacktrackInfoView
import com.ss.union.interactstory.mine.gender.FictionType
import com.ss.union.interactstory.push.PushRouter
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.setItemHorizontalMargin
import com.ss.union.interactstory.showToast
import com.ss.union.interactstory.ui.floating.NormalFloatingViewControl
import com.ss.union.interactstory.userprofile.UserProfileActivity
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.video.engine.CommentDialogFragment
import com.ss.union.model.core.Fiction
import com.ss.union.model.detail.RecommendationFictionResponse
import com.ss.union.net.model.ISResponse

class InteractiveVideoEndingFragment : BaseViewBindingFragment<InteractiveVideoEndingBinding>() {

  companion object {
    /**
     * Takes no arguments because every value the screen shows is read from the activity-scoped
     * video view model, so the host must have set curFiction before this fragment's view is
     * created.
     */
    fun newInstance(): InteractiveVideoEndingFragment {
      return InteractiveVideoEndingFragment()
    }
  }

  // Shared with the hosting activity
  private val videoViewModel: InteractiveVideoViewModel by createViewModelLazy(
    InteractiveVideoViewModel::class,
    { requireActivity().viewModelStore },
    { ViewModelFactory.getInstance() },
  )
  private val endingViewModel: InteractiveVideoEndingViewModel by createViewModelLazy(
    InteractiveVideoEndingViewModel::class,
    { viewModelStore },
    { ViewModelFactory.getInstance() },
  )
  /**
   * Add and remove requests go through this view model, and their outcomes return asynchronously
   * via addResult and removeResult, which observeViewModels handles.
   */
  private val bookshelfViewModel: BookshelfOperateViewModel by createViewModelLazy(
    BookshelfOperateViewModel::class,
    { viewModelStore },
    { ViewModelFactory.getInstance() },
  )
  /**
   * On a tap, the floating fiction state is reset to null before the lookup for the new id starts,
   * so the previous fiction's state is dropped first; the chosen fiction is then handed to the
   * shared view model, which plays it in the same host.
   */
  private val recommendAdapter =
    FictionListAdapter { position, fiction ->
      VideoEventReporter.getInstance().reportEndingPageClick(videoViewModel.curFiction.id, "video")
      EventUtils.reportStoryClick("endingpage", -1, position, fiction, -1L, null, "", "read", false, "")
      NormalFloatingViewControl.INSTANCE.floatViewModel.mFictionState.value = null
      NormalFloatingViewControl.INSTANCE.floatViewModel.getFictionState(fiction.id)
      videoViewModel.setFictionThenPlay(fiction, 4, 0, "endingpage")
    }
  /**
   * Attached to the recommendation list in bindViews and reports item exposure through
   * RecommendVisibilityListener.
   */
  private val visibilityTracker = ExposureHelper()

  /**
   * Listeners and observers are set up before loadRecommendations runs, and the data binding view
   * model is assigned last.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    VideoEventReporter.getInstance().reportEndingPageShow(videoViewModel.curFiction.id)
    // Needed so data binding expressions that read LiveData update with the view's lifecycle.
    binding.lifecycleOwner = viewLifecycleOwner
    bindViews()
    observeViewModels()
    loadRecommendations()
    binding.viewModel = endingViewModel
  }

  private fun bindViews() {
    binding.ivAuthorAvatar.setImageURI(videoViewModel.curFiction.author?.avatar)
    binding.tvAuthorName.setAntiQuickClickListener { openAuthorProfile() }
    binding.ivAuthorAvatar.setAntiQuickClickListener {
      openAuthorProfile()
    }
    binding.tvAuthorName.text = videoViewModel.curFiction.author?.name
    binding.layoutFavor.setAntiQuickClickListener {
      // A null status counts as not favoured, so the first tap before the status loads sends an
      // add. The status itself changes only in the add or remove result observers, and only on
      // success.
      if (endingViewModel.bookShelfStatus.value == true) {
        VideoEventReporter.getInstance().reportEndingPageClick(videoViewModel.curFiction.id, "uncollect")
        bookshelfViewModel.removeFromShelf(videoViewModel.curFiction.id)
      } else {
        VideoEventReporter.getInstance().reportEndingPageClick(videoViewModel.curFiction.id, "collect")
        bookshelfViewModel.addToShelf(videoViewModel.curFiction.id)
      }
    }

    binding.rvRecommendVideos.apply {
      adapter = recommendAdapter
    }
    binding.rvRecommendVideos.setItemHorizontalMargin(16, 32, 32)
    binding.layoutComment.setAntiQuickClickListener {
      VideoEventReporter.getInstance().reportEndingPageClick(videoViewModel.curFiction.id, "comment")
      CommentDialogFragment.newInstance(videoViewModel.curFiction.id, "endingpage")
        .showNow(requireActivity().supportFragmentManager, null)
    }
    binding.layoutReplay.setAntiQuickClickListener {
      VideoEventReporter.getInstance().reportEndingPageClick(videoViewModel.curFiction.id, "replay")
      videoViewModel.startPlay(2)
    }
    binding.layoutBacktrack.setAntiQuickClickListener {
      VideoEventReporter.getInstance().reportEndingPageClick(videoViewModel.curFiction.id, "progressback")
      // Toggle between the backtrack panel and the recommendation list
      val showBacktrack = (endingViewModel.backtrackShown.value == true).not()
      endingViewModel.backtrackShown.value = showBacktrack
      endingViewModel.visible.value = showBacktrack.not()
    }
    visibilityTracker.attach(binding.rvRecommendVideos, RecommendVisibilityListener)
    binding.ivEndingBack.setAntiQuickClickListener {
      videoViewModel.dispatchAction(InteractiveVideoViewModel.ViewModelAction.EXIT)
    }
    // A selected node is reported with the current edge id, or 0 when there is no current edge,
    // and then the shared view model backtracks to that node index.
    binding.endingBacktrackView.actionHandler = object : BacktrackInfoView.ActionHandler {
      override fun onNodeSelected(nodeIndex: Int) {
        VideoEventReporter.getInstance().reportVideoProgressBackClick(
          videoViewModel.curFiction.id,
          videoViewModel.videoPlotDetail.currentEdge?.id ?: 0,
          "video",
          "endingpage",
        )
        videoViewModel.backtrack(nodeIndex)
      }
    }
  }

  private fun openAuthorProfile() {
    VideoEventReporter.getInstance().reportEndingPageClick(videoViewModel.curFiction.id, "author")
    // A missing author opens the profile with passport id 0.
    UserProfileActivity.start(
      requireContext(),
      videoViewModel.curFiction.author?.passportId ?: 0,
      "endingpage",
    )
  }

  override fun getLayoutId(): Int = R.layout.is_fragment_interactive_video_ending

  private fun observeViewModels() {
    endingViewModel.bookShelfStatus.observe(
      viewLifecycleOwner
    ) { hasFavored ->
      binding.ivFavor.setImageResource(
        if (hasFavored) {
          R.drawable.is_icon_interactive_video_favored
        } else {
          R.drawable.is_icon_interactive_video_favor
        },
      )
    }
    // On success the status is set to true, which redraws the icon through the observer above. On
    // failure the server message is toasted and the status is left unchanged.
    bookshelfViewModel.addResult.observe(
      viewLifecycleOwner,
    ) {
      if (it.isSuccess) {
        showToast(R.string.is_shelf_add_suc)
        endingViewModel.bookShelfStatus.value = true
      } else {
        showToast(it.message)
      }
    }

    bookshelfViewModel.removeResult.observe(
      viewLifecycleOwner,
    ) {
      if (it.isSuccess) {
        showToast(R.string.is_shelf_remove_suc)
        endingViewModel.bookShelfStatus.value = false
      } else {
        showToast(it.message)
      }
    }

    // Any failed response shows the network error state, and a successful response goes to
    // bindRecommendations, which can still show the empty state.
    endingViewModel.recommendations.observe(
      viewLifecycleOwner
    ) {
      if (it.isSuccess) {
        bindRecommendations(it)
      } else {
        showNetworkError()
      }
    }

    endingViewModel.backtrackShown.observe(
      viewLifecycleOwner
    ) {
      // When showing, story nodes are bound before the fade so the panel has content as it
      // appears. The list fades out over 200 ms and becomes gone only at the end, while the panel
      // is made visible at the start of its fade-in. Hiding reverses these steps.
      if (it) {
        binding.endingBacktrackView.bindStoryList(videoViewModel.storyNodes)
        VideoEventReporter.getInstance().reportVideoProgressBackShow(
          videoViewModel.curFiction.id,
          videoViewModel.videoPlotDetail.currentEdge?.id ?: 0,
          videoViewModel.storyNodes.size,
          "endingpage",
        )
        binding.tvRecommendTitle.animate().alpha(0f).setDuration(200).start()
        binding.rvRecommendVideos.animate().alpha(0f).setDuration(200)
          .withEndAction { binding.rvRecommendVideos.setGone() }
          .start()
        binding.endingBacktrackView.animate().alpha(1f).setDuration(200)
          .withStartAction { binding.endingBacktrackView.showView() }
          .start()
      } else {
        binding.rvRecommendVideos.animate().alpha(1f).setDuration(200)
          .withStartAction { binding.rvRecommendVideos.showView() }
          .start()
        binding.tvRecommendTitle.animate().alpha(1f).setDuration(200).start()
        binding.endingBacktrackView.animate().alpha(0f)
          .withEndAction {
            binding.endingBacktrackView.setGone()
          }
          .setDuration(200)
          .start()
      }
      // A null drawable skips the tint. The drawable is set again after tinting: yellow while the
      // panel is shown, white otherwise.
      binding.ivBacktrack.drawable?.run {
        setTint(resources.getColor(
          if (it) R.color.is_main_yellow_color else R.color.white
        ))
        binding.ivBacktrack.setImageDrawable(this)
      }
    }
  }

  /**
   * Loads the shelf status and the recommendations for the current fiction. The network error
   * retry button also calls this, so a retry reloads both.
   */
  private fun loadRecommendations() {
    endingViewModel.loadBookShelfStatus(videoViewModel.curFiction.id)
    endingViewModel.loadRecommendations(videoViewModel.curFiction.id)
  }

  private fun bindRecommendations(recommendations: ISResponse<RecommendationFictionResponse>) {
    val fictionList = recommendations.data?.fictions
    // Both a null data payload and an empty fiction list lead to the empty state rather than an
    // empty list.
    if (fictionList.isNullOrEmpty()) {
      showEmptyRecommend()
    } else {
      binding.groupError.setGone()
      binding.rvRecommendVideos.showView()
      recommendAdapter.setFictions(fictionList)
    }
  }

  private fun showNetworkError() {
    binding.rvRecommendVideos.setGone()
    binding.groupError.showView()
    binding.tvErrorTip.setText(R.string.is_network_error)
    binding.btnErrorAction.setText(R.string.is_network_refresh)
    // The retry listener is replaced each time the error state is shown, so the button performs
    // only the latest action (retry or open home).
    binding.btnErrorAction.setAntiQuickClickListener {
      loadRecommendations()
    }
  }

  private fun showEmptyRecommend() {
    binding.rvRecommendVideos.setGone()
    binding.groupError.showView()
    binding.tvErrorTip.setText(R.string.is_interactive_video_empty_recommend)
    binding.btnErrorAction.setText(R.string.is_interactive_video_find_more)
    binding.btnErrorAction.setAntiQuickClickListener {
      openHomePage()
    }
  }

  private fun openHomePage() {
    // Builds a route to the home page with the VIDEO category name and a source parameter, then
    // hands it to PushRouter.
    val uri = Uri.parse("snssdk3031://page/main/home").buildUpon()
      .appendQueryParameter("category", FictionType.VIDEO.name)
      .appendQueryParameter("is_source", "interactive_video")
      .build()
    PushRouter.handlePushRoute(requireContext(), uri, false)
  }

  /**
   * ViewPropertyAnimator does not run withEndAction callbacks on cancel, so cancelling here stops
   * pending end actions from hiding views after the view is destroyed.
   */
  override fun onDestroyView() {
    binding.rvRecommendVideos.animate()
      .cancel()
    binding.tvRecommendTitle.animate()
      .cancel()
    binding.endingBacktrackView.animate()
      .cancel()
    super.onDestroyView()
  }

  /**
   * Logs every visibility change but reports an item show only when the item becomes visible.
   */
  private object RecommendVisibilityListener : ExposureHelper.ExposureListener {
    override fun onExposureChanged(view: View, visible: Boolean, position: Int) {
      ALog.d("InteractiveVideoEnding", "initViews:visible=$visible,position=$position")
      if (visible) {
        // The cast requires each item view's tag to hold its Fiction, and a view with any other
        // tag throws here.
        EventUtils.reportBookItemShowWithHost("endingpage", view.tag as Fiction, position, -1)
      }
    }
  }
}
