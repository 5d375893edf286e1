/*
 * Shows the ending view for a multiple-branch story, using the detail data held by the host
 * activity's shared FictionDetailViewModel. The view is inflated in onCreateView. onViewCreated
 * then subscribes to the detail LiveData, and each emission stores the detail and binds it to the
 * ending view. When the fragment becomes visible to the user, an ending-tab show event is
 * reported, but only if a detail with an id has already arrived.
 */
package com.ss.union.interactstory.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ss.union.base.BaseFragment
import com.ss.union.interactstory.databinding.FragmentDetailEndingBinding
import com.ss.union.interactstory.detail.event.DetailEventUtil
import com.ss.union.interactstory.detail.viewmodel.FictionDetailViewModel
import com.ss.union.model.FictionDetail

/**
 * 多分支故事结局页
 */
class MultipleEndingFragment : BaseFragment() {

    private lateinit var binding: FragmentDetailEndingBinding

    private lateinit var viewModel: FictionDetailViewModel

    private var fictionDetail: FictionDetail? = null

    companion object {
        @JvmStatic
        fun newInstance(): MultipleEndingFragment {
            return MultipleEndingFragment()
        }
    }

    /**
     * The view comes from the binding inflated in onCreateView, not from this layout id.
     */
    override fun getLayoutId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDetailEndingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is scoped to the host activity, so this fragment reads the same view model
        // instance the activity and its other fragments use; the cast fails if the host is not a
        // ViewModelStoreOwner.
        viewModel = ViewModelProvider(hostActivity as ViewModelStoreOwner).get(FictionDetailViewModel::class.java)
        // A null detail clears the cached field, and bindEndingView then leaves the view showing
        // whatever it last displayed.
        viewModel.detailLiveData.observe(viewLifecycleOwner) { data ->
            fictionDetail = data?.detail
            bindEndingView()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // No event is sent if visibility arrives before the detail has loaded.
        if (isVisibleToUser) {
            fictionDetail?.id?.let { storyId ->
                DetailEventUtil.reportEndingTabShow(storyId, "normal")
            }
        }
    }

    private fun bindEndingView() {
        fictionDetail?.let {
            binding.endingView.setFictionDetail(it)
            // The ending view's top margin is forced to 0 on every bind.
            val lp = binding.endingView.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = 0
            binding.endingView.layoutParams = lp
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
