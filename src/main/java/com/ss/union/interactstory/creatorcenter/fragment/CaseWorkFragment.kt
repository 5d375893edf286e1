/*
 * Shows one tab of case works as a vertical list. The tab name arrives through the fragment
 * arguments; onCreateView inflates the layout, wires the list, click handling and the LiveData
 * observer, then asks CaseWorkViewModel to load the ranking for that tab. Each successful response
 * replaces the adapter's whole list and switches the error view between hidden and empty states,
 * while a failed one shows its message. Clicks send tracking events built from CaseTagViewModel's
 * query before opening the fiction detail, and exposure callbacks report an item show for each
 * position that becomes visible. The error view's reload action repeats the same load.
 */
package com.ss.union.interactstory.creatorcenter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ss.union.base.BaseFragment
import com.ss.union.core.event.PageTriggerResolver
import com.ss.union.interactstory.R
import com.ss.union.interactstory.category.adapter.CategoryListAdapter
import com.ss.union.interactstory.creatorcenter.format.ExamplePageTracker
import com.ss.union.interactstory.databinding.RecyclerErrorBinding
import com.ss.union.interactstory.fiction.apiActivityViewModels
import com.ss.union.interactstory.fiction.apiViewModels
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.ranking.adapter.RankingAdapter
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.viewmodel.CaseTagViewModel
import com.ss.union.interactstory.viewmodel.CaseWorkViewModel
import com.ss.union.model.RankingModel
import com.ss.union.model.core.Fiction
import com.ss.union.net.model.ISResponse

/**
 * 案例作品 Tab 碎片页
 * 包含 RecyclerView、内容解析和错误处理
 */
class CaseWorkFragment : BaseFragment() {

    /**
     * Empty until onCreate reads ARG_TAB_NAME; a missing argument leaves it empty, and that empty
     * name is what loadData sends.
     */
    private var tabName: String = ""
    lateinit var binding: RecyclerErrorBinding

    /**
     * The view comes from DataBindingUtil in onCreateView, not from this id.
     */
    override fun getLayoutId() = 0

    // ViewModels
    private val caseWorkViewModelLazy = apiViewModels<CaseWorkViewModel>()
    /**
     * Reads the lazy holder on every access; the first read creates the view model.
     */
    val viewModel: CaseWorkViewModel
        get() = caseWorkViewModelLazy.value

    /**
     * Only its query is read here, as the rankTab value in click tracking.
     */
    private val caseTagViewModelLazy = apiActivityViewModels<CaseTagViewModel>()
    val tagViewModel: CaseTagViewModel
        get() = caseTagViewModelLazy.value

    // Adapter and tracking
    var adapter = CategoryListAdapter(arrayListOf())
        /**
         * Other classes can read but not replace the adapter; this one instance gets the click
         * listener and the list data and is attached to the RecyclerView.
         */
        private set
    /**
     * Its listener is bound to the RecyclerView in setupRecyclerView, and it is enabled in
     * onResume.
     */
    private val exposureTracker = ExposureHelper()

    companion object {
        private const val ARG_TAB_NAME = "tab_name"

        // The tab name travels in the arguments Bundle, so it is still available when the system
        // recreates the fragment.
        fun newInstance(tabName: String): CaseWorkFragment {
            val args = Bundle().apply {
                putString(ARG_TAB_NAME, tabName)
            }
            return CaseWorkFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabName = arguments?.getString(ARG_TAB_NAME) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.is_academy_fragment_layout,
            container,
            false
        )
        
        // 设置ViewModel和监听
        observeData()
        
        // 初始化数据加载
        loadData()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        exposureTracker.setEnabled(true)
    }

    /**
     * Must run after binding is assigned, since every step here uses it; the RecyclerView is set
     * up first so the adapter is attached before any data arrives.
     */
    fun observeData() {
        // 初始化RecyclerView
        setupRecyclerView()

        // 设置事件监听
        binding.errorView.reloadAction = (object : () -> Unit {
            override fun invoke() {
                loadData()
            }
        })

        // 卡片点击事件打点和拉起方法
        adapter.setListener(object : CategoryListAdapter.OnItemClickListener {
            override fun onItemClick(index: Int, item: Fiction?) {
                // Null items are ignored, so neither tracking nor navigation happens.
                item ?: return
                ExamplePageTracker.trackPageClick(
                    item.id,
                    buttonName = "storyclick",
                    rankTab = tagViewModel.query,
                    trigger = PageTriggerResolver.findPageTrigger(attachActivity)
                )
                EventUtils.reportStoryClickFromDetail("examplepage", index, item, false)
                // Navigation runs only after both tracking calls, with rank as the source label.
                ISUtils.openFictionDetailWithSources(
                    attachActivity,
                    item.id,
                    item.name,
                    "rank"
                )
            }
        })

        // 监听ViewModel
        viewModel.rankingLiveData.observe(viewLifecycleOwner, object : Observer<ISResponse<RankingModel>> {
            override fun onChanged(response: ISResponse<RankingModel>) {
                if (response.isSuccess()) {
                    // The list is read back from the LiveData's current value rather than from the
                    // callback argument; missing data or a missing list becomes empty, which shows
                    // the empty-state text.
                    adapter.fictions = viewModel.rankingLiveData.value?.data?.list ?: emptyList()
                    adapter.notifyDataSetChanged()
                    if (adapter.fictions.size == 0) {
                        binding.errorView.showWithEmpty(
                            getString(R.string.is_creation_case_work_none)
                        )
                    } else {
                        binding.errorView.setGone()
                    }
                } else {
                    // A failure leaves the adapter's previous list unchanged and shows the
                    // response message in the error view.
                    binding.errorView.showWithError(response.message)
                }
            }
        })
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(attachActivity)

        // Items are spaced by the 20 dp dimension, converted to pixels for the screen density.
        binding.recyclerView.addItemDecoration(
            RankingAdapter.SpaceItemDecoration(
                resources.getDimensionPixelSize(R.dimen.is_dimen_20_dp)
            )
        )

        exposureTracker.setListener(
            binding.recyclerView,
            object : ExposureHelper.ExposureListener {
                override fun onExposure(view: View, visible: Boolean, position: Int) {
                    // Only items becoming visible are reported; hiding is ignored.
                    if (!visible) {
                        return
                    }
                    val list = viewModel.rankingLiveData.value?.data?.list
                    // The position indexes the LiveData list directly, relying on the adapter
                    // showing that same list in the same order.
                    if (!list.isNullOrEmpty()) {
                        EventUtils.reportBookItemShowWithHost(
                            "examplepage",
                            viewModel.rankingLiveData.value?.data?.list?.get(position),
                            position,
                            0L
                        )
                    }

                }
            })
        binding.recyclerView.adapter = adapter
    }

    // 按当前 Tab 请求案例作品列表
    fun loadData() {
        // Every call, including reloads from the error view, requests the same tab name.
        viewModel.loadRanking(tabName)
    }
}
