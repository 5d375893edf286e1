/*
 * Shows the release records of one source fiction. The id arrives in the arguments bundle built by
 * newInstance and is read in onCreate. It is used for the load started in onViewCreated and for
 * each reload from the error view. The view model's record LiveData feeds renderResponse, which
 * chooses between the list, an empty message and an error message. A separate loading observer
 * toggles the loading view, and every response also reports a show event with its record count.
 */
package com.ss.union.interactstory.fictionmanager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BaseViewBindingFragment
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.databinding.VersionListBinding
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.fictionmanager.vm.FictionVersionViewModel
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.model.FictionVersionRecordModel
import com.ss.union.net.model.ISResponse

class FictionVersionFragment : BaseViewBindingFragment<VersionListBinding>() {
    private var sourceFictionId = 0L
    /**
     * This is resolved lazily through `.value` and scoped to this fragment. It is built by the
     * shared factory, so it may only be touched once the fragment is attached.
     */
    private val viewModel: Lazy<FictionVersionViewModel> =
        viewModels<FictionVersionViewModel> { ViewModelFactory.getInstance() }

    /**
     * The adapter is created once per fragment instance, so it outlives view recreation.
     * setupViews attaches it to each new list view.
     */
    private val adapter = FictionVersionRecordAdapter()

    override fun getLayoutId(): Int {
        return R.layout.is_fragment_fiction_version_list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is -1 only when there are no arguments at all. If arguments exist but lack the key,
        // getLong returns 0.
        sourceFictionId = arguments?.getLong("source_fiction_id")?: -1
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        // The request is made after the observers are registered, so the loading state and the
        // result reach views that are already wired.
        viewModel.value.loadVersionRecord(sourceFictionId)
    }

    private fun setupViews() {
        binding.titleBarBinding.title = getString(R.string.is_creation_version_log)
        binding.titleBarBinding.showIcon = true
        binding.titleBarBinding.showContainer = true
        binding.titleBarBinding.backIcon.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        binding.listView.adapter = adapter
        // setupViews runs for each new view, so each fresh list view gets exactly one divider.
        binding.listView.addItemDecoration(DividerDecoration())

        binding.errorView.reloadAction = {
            viewModel.value.loadVersionRecord(sourceFictionId)
        }
    }

    private fun observeViewModel() {
        // Observing with the view's lifecycle detaches this observer when the view is destroyed,
        // so it never touches a stale binding.
        viewModel.value.getVersionRecordLiveData().observe(viewLifecycleOwner) { response ->
            renderResponse(response)
        }
        viewModel.value.observeLoading(viewLifecycleOwner) { showLoading ->
            if (showLoading) {
                // The error view is hidden when loading starts, so a reload does not leave the old
                // error visible under the spinner.
                binding.errorView.setGone()
                binding.loadingView.show()
            } else {
                binding.loadingView.dismiss()
            }
        }
    }

    private fun renderResponse(response: ISResponse<FictionVersionRecordModel?>) {
        // The count is taken before the success check, so every response is logged. For example, a
        // failed response with null data reports "0".
        val visibleRecordCount = response.data?.fictionReleaseRecord?.size ?: 0
        logRecordsShown(visibleRecordCount)

        if (response.isSuccess) {
            // A successful response with null data or a null record list falls to the empty state
            // here.
            val records = response.data?.fictionReleaseRecord ?: emptyList()
            if (records.isEmpty()) {
                binding.listView.setGone()
                binding.errorView.showWithEmpty(getString(R.string.is_creation_no_version_record))
            } else {
                binding.errorView.setGone()
                binding.listView.showView()
                adapter.setRecords(records)
            }
        } else {
            binding.listView.setGone()
            // On failure the list is hidden and the response's message is shown in the error view,
            // whose reloadAction retries the same id.
            binding.errorView.showWithError(response.message)
        }
    }

    private fun logRecordsShown(recordsNum: Int) {
        val bundle = Bundle()
        // The count is sent as a string value, not as an int.
        bundle.putString("records_num", recordsNum.toString())
        EventUtils.reportBundle("versionrecord_show", bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            sourceFictionId: Long
        ): FictionVersionFragment {
            val fragment = FictionVersionFragment()
            val args = Bundle()
            // The id is stored under the same key that onCreate reads back.
            args.putLong("source_fiction_id", sourceFictionId)
            fragment.arguments = args
            return fragment
        }
    }
}
