/*
 * Shows the creator's fictions in a list and routes a tap on a row to detail, version history,
 * online reading or draft preview. onViewCreated binds the title bar and list, subscribes to the
 * view model's list and loading data, then starts the first fetch, which the error view's reload
 * action repeats. Each response either fills the adapter, shows an empty message or shows an error
 * message. List display, row exposure and every row action are reported through EventUtils; a
 * fiction that is not yet published is reported as a minimal Fiction built from its own id and
 * name.
 */
package com.ss.union.interactstory.fictionmanager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BaseViewBindingFragment
import com.ss.union.interactstory.base.FictionPreviewActivity
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.databinding.FragmentFictionManagerListBinding
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.fictionmanager.vm.FictionManagerViewModel
import com.ss.union.interactstory.setItemHorizontalMargin
import com.ss.union.interactstory.showToast
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.core.AppContext
import com.ss.union.model.CreatorFiction
import com.ss.union.model.core.Fiction
import com.ss.union.net.model.ISResponse
import com.ss.union.interactstory.fictionmanager.CreatorFictionAdapter.ClickAction

class FictionListFragment : BaseViewBindingFragment<FragmentFictionManagerListBinding>() {
    /**
     * Scoped to this fragment's own viewModelStore, so the view model lives with the fragment
     * rather than with the host activity, and is built by the shared factory.
     */
    val viewModel: FictionManagerViewModel by createViewModelLazy(
        FictionManagerViewModel::class,
        { viewModelStore },
        { ViewModelFactory.getInstance() })

    private val exposureHelper = ExposureHelper()
    /**
     * The adapter passes back the row's fiction, the tapped action and the row position, which
     * handleFictionAction uses for both navigation and reporting.
     */
    private val fictionAdapter =
        CreatorFictionAdapter { fiction, action, position ->
            handleFictionAction(fiction, action, position)
        }

    override fun getLayoutId(): Int {
        return R.layout.is_fragment_fiction_manager_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTitleAndList()
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again if the view is recreated.
        observeViewModel()
        viewModel.fetchCreatorFictions()
    }

    private fun bindTitleAndList() {
        binding.titleBarBinding.setTitle(getString(R.string.is_creation_fiction_manage))
        binding.titleBarBinding.setShowIcon(true)
        binding.titleBarBinding.setShowContainer(true)
        binding.titleBarBinding.backIcon.setOnClickListener {
            hostActivity.finish()
        }
        binding.fictionList.adapter = fictionAdapter
        binding.fictionList.setItemHorizontalMargin(6)

        // Retrying runs the same fetch again, and the loading observer hides the error view while
        // the retry is in progress.
        binding.errorView.reloadAction = {
            viewModel.fetchCreatorFictions()
        }

        exposureHelper.attach(
            binding.fictionList,
            object : ExposureHelper.ExposureListener {
                override fun onExposureChanged(view: View, exposed: Boolean, position: Int) {
                    // Only a row entering view is reported; leaving view is ignored.
                    if (!exposed) return
                    // The row's view tag is read as the CreatorFiction that the row shows.
                    val story = view.tag as CreatorFiction
                    reportFictionShow(story, position)
                }
            }
        )
    }

    private fun observeViewModel() {
        viewModel.getFictionsLiveData().observe(viewLifecycleOwner, Observer { response ->
            renderFictionList(response)
        })
        // Loading hides any previous error so it does not stay on screen during a retry. When
        // loading ends, only the spinner is dismissed, and renderFictionList decides whether the
        // list or the error view is shown.
        viewModel.observeLoading(viewLifecycleOwner, Observer { loading ->
            if (loading) {
                binding.loadingView.show()
                binding.errorView.setGone()
            } else {
                binding.loadingView.dismiss()
            }
        })
    }

    private fun renderFictionList(response: ISResponse<List<CreatorFiction>?>) {
        // Reported for every response, failures included; a response with null data reports a
        // count of 0.
        reportListShow(response.data?.size ?: 0)
        if (response.isSuccess) {
            // A successful response with null data is treated as empty and shows the no-fiction
            // message.
            val fictions = response.data ?: emptyList()
            if (fictions.isEmpty()) {
                binding.fictionList.setGone()
                binding.errorView.showWithEmpty(getString(R.string.is_creation_no_fiction))
            } else {
                binding.fictionList.showView()
                binding.errorView.setGone()
                fictionAdapter.setFictions(fictions)
            }
        } else {
            binding.fictionList.setGone()
            binding.errorView.showWithError(response.message)
        }
    }

    private fun handleFictionAction(
        fiction: CreatorFiction,
        action: ClickAction,
        position: Int
    ) {
        // Starts as "read", so VIEW_DRAFT reports "read", while any action not matched below
        // reports an empty string.
        var buttonType: String = "read"
        when (action) {
            CreatorFictionAdapter.ClickAction.VIEW_DETAIL -> {
                buttonType = "detailpage"
                // A null published fiction means the work was never published. Only a fiction
                // whose status is ONLINE opens its detail page; any other status shows the offline
                // toast.
                if (fiction.fiction == null) {
                    showToast(getString(R.string.is_creation_not_publish))
                } else {
                    if (fiction.fiction?.status == Fiction.Status.ONLINE.statusName) {
                        ISUtils.openFictionDetailFromActivity(
                            hostActivity,
                            fiction.fiction,
                            "articlemanagement"
                        )
                    } else {
                        showToast(getString(R.string.is_creation_fiction_offline))
                    }
                }
            }

            CreatorFictionAdapter.ClickAction.VIEW_VERSION_RECORD -> {
                buttonType = "versionrecord"
                // Replaces the host's container with the version history for the creator fiction's
                // own id. Adding to the back stack makes Back return to this list, and the same
                // slide pair is used for entering, exiting and popping.
                parentFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_right,
                        R.anim.slide_in_right,
                        R.anim.slide_out_right
                    )
                    .replace(
                        R.id.is_fragment_container,
                        FictionVersionFragment.newInstance(fiction.id)
                    )
                    .addToBackStack(null).commit()
            }

            CreatorFictionAdapter.ClickAction.VIEW_ONLINE -> {
                buttonType = "read"
                ISUtils.openFictionFromSource(
                    hostActivity,
                    fiction.fiction,
                    "articlemanagement",
                    "articlemanagement"
                )
            }

            CreatorFictionAdapter.ClickAction.VIEW_DRAFT -> {
                FictionPreviewActivity.launchDraftPreview(context, fiction, "articlemanagement")
            }

            else -> buttonType = ""
        }
        // Both events are sent after every action, including taps that only showed a toast.
        reportFictionClick(fiction, action.route)
        reportFictionAction(fiction, position, buttonType)
    }

    private fun reportListShow(storyNum: Int) {
        val extra = Bundle().apply {
            putString("story_num", storyNum.toString())
            putString(
                "author_state",
                if (AppContext.getInstance().currentUser?.isAuthor == true) "author" else "normal"
            )
            putString("account_state", AppContext.getAccountTypeName())
        }
        EventUtils.reportBundle("articlemanagement_show", extra)
    }

    private fun reportFictionClick(fiction: CreatorFiction, buttonName: String) {
        val extra = Bundle().apply {
            // Prefers the published fiction's id and falls back to the creator fiction's own id
            // when it is unpublished.
            putString("story_id", fiction.fiction?.id?.toString() ?: fiction.id.toString())
            putString(
                "author_state",
                if (AppContext.getInstance().currentUser?.isAuthor == true) "author" else "normal"
            )
            putString("account_state", AppContext.getAccountTypeName())
            putString("button_name", buttonName)
            putString("story_status", fiction.fictionStatus().reportName)
        }
        EventUtils.reportBundle("articlemanagement_click", extra)
    }

    private fun reportFictionAction(fiction: CreatorFiction, position: Int, clickPosition: String) {
        // The card position is fixed at -1 and the page at "articlemanagement"; the string passed
        // in as clickPosition is the button type chosen in handleFictionAction.
        EventUtils.reportStoryClick(
            "articlemanagement",
            -1,
            position,
            fiction.toFiction(),
            0,
            null,
            "",
            clickPosition,
            false,
            ""
        )
    }

    private fun reportFictionShow(fiction: CreatorFiction, position: Int) {
        EventUtils.reportBookItemShow(
            "articlemanagement",
            fiction.toFiction(),
            position
        )
    }

    // Unpublished creator fictions get a minimal Fiction for event reporting.
    private fun CreatorFiction.toFiction(): Fiction {
        // The labelled this@toFiction is needed because inside apply, id and name refer to the new
        // Fiction being built.
        return this.fiction ?: Fiction().apply {
            id = this@toFiction.id
            name = this@toFiction.name
            type = "INTERNAL_FICTION"
        }
    }

}
