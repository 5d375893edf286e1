/*
 * Shows one tab's creation-college events as a two-column card grid, loaded through
 * CreationCollegeViewModel. newInstance stores the tab id in the arguments, and onCreate reads it
 * back. onCreateView inflates the layout, sets up the list and the observer, and then asks the
 * view model to load. The observer either fills the adapter or switches the error view to an error
 * or empty state, and that view's reload action requests the data again. Card clicks and card
 * exposures are reported through WritingGuideTracker with the activity-wide tag query, and a click
 * also opens the event's hyperlink.
 */
package com.ss.union.interactstory.creatorcenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.ss.union.base.BaseFragment
import com.ss.union.core.event.PageTriggerResolver
import com.ss.union.core.intent.UrlRouter
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.databinding.RecyclerErrorBinding
import com.ss.union.interactstory.creatorcenter.adapter.EventListAdapter
import com.ss.union.interactstory.creatorcenter.adapter.OnItemClickListener
import com.ss.union.interactstory.creatorcenter.format.WritingGuideTracker
import com.ss.union.interactstory.detail.adapter.TwoColumnAdapter.GridSpacingItemDecoration
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.viewmodel.CreationCollegeViewModel
import com.ss.union.interactstory.viewmodel.TagViewMode
import com.ss.union.model.creatorcenter.entity.Event

class CreationCollegeFragment : BaseFragment() {

    companion object {
        private const val TAB_ID = "tab_id"

        /**
         * Keeping the tab id in the arguments bundle, rather than a field, lets it be read again
         * when the system recreates the fragment.
         */
        fun newInstance(tabId: Int): CreationCollegeFragment {
            val arg = Bundle()
            arg.putInt(TAB_ID, tabId)
            val fragment = CreationCollegeFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    val viewModel by viewModels<CreationCollegeViewModel> { ViewModelFactory.getInstance() }
    /**
     * This view model is scoped to the activity, so every tab reports the same tag query.
     */
    val tagViewModel by activityViewModels<TagViewMode>()
    lateinit var binding: RecyclerErrorBinding
    private var tabId = 0
    lateinit var rvAdapter: EventListAdapter
    private val exposureTracker = ExposureHelper()
    private var shouldLoad = true

    // The layout is inflated through data binding in onCreateView.
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle falls back to tab 0.
        tabId = arguments?.getInt(TAB_ID) ?: 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
                inflater, R.layout.is_academy_fragment_layout, container, false)
        // observeData must run before requestData, because initRecyclerView creates rvAdapter,
        // which the observer writes to when a result arrives.
        observeData()
        requestData()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        exposureTracker.setEnabled(true)
    }

    fun observeData() {
        initRecyclerView()
        binding.errorView.reloadAction = {
            requestData()
        }

        // Observing with viewLifecycleOwner ties the observer to this view, so a recreated view
        // does not add a second live observer.
        viewModel.eventLiveData.observe(viewLifecycleOwner, Observer {
            if (!it.isSuccess) {
                binding.errorView.showWithError(it.message)
                return@Observer
            }
            rvAdapter.events = viewModel.eventLiveData.value?.data?.events
            rvAdapter.notifyDataSetChanged()

            // A null list hides the error view, just as a non-empty one does; only an empty list
            // shows the empty message.
            if (rvAdapter.events?.isEmpty() == true) {
                binding.errorView.showWithEmpty(getString(R.string.is_creation_academy_none))
            } else {
                binding.errorView.gone()
            }
        })
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(attachActivity, 2)
        val clickListener = OnItemClickListener { position ->
            val events = viewModel.eventLiveData.value?.data?.events ?: return@OnItemClickListener
            if (events.isEmpty()) return@OnItemClickListener
            WritingGuideTracker.trackCardClick(events[position].id, tagViewModel.query, PageTriggerResolver.findPageTrigger(attachActivity))
            WritingGuideTracker.trackPageClick(events[position].id, "cardclick", tagViewModel.query, PageTriggerResolver.findPageTrigger(attachActivity))
            UrlRouter.openUrl(attachActivity, events[position].hyperLink)
        }
        rvAdapter = EventListAdapter(attachActivity, clickListener, null)
        binding.recyclerView.adapter = rvAdapter
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.is_dimen_4_dp), resources.getDimensionPixelSize(R.dimen.is_dimen_20_dp)))
        exposureTracker.track(binding.recyclerView, object : ExposureHelper.ExposureListener {
            override fun onExposure(view: View, holdPosition: Boolean, position: Int) {
                // Only callbacks with holdPosition set are reported as card shows.
                if (!holdPosition) {
                    return
                }
                val events = viewModel.eventLiveData.value?.data?.events

                if (events.isNullOrEmpty()) {
                    return
                }
                // The event id comes from the view's tag, so the adapter must tag each card with
                // its Event, or this cast throws.
                WritingGuideTracker.trackCardShow(
                        (view.tag as Event).id, tagViewModel.query,
                        PageTriggerResolver.findPageTrigger(attachActivity))
            }
        })
    }

    fun requestData() {
        // The tab id selects which tab's content the view model loads; the result reaches the
        // observer set up in observeData.
        viewModel.loadCollegeContent(tabId)
    }
}
