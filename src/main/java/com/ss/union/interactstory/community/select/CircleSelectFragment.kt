/*
 * Runs a two-list circle picker: a category list decides which circles the second list shows. Both
 * lists read their data from a CircleListViewModel shared at activity scope, and taps are posted
 * as values on a CircleSelectViewModel shared the same way. onAttach must run first so that both
 * view models exist when onViewCreated registers its observers and starts the INIT load from the
 * arguments packed by newInstance. Category changes rebind the category list, and circle changes
 * arrive as ChangeInfo for the detail adapter. Load states switch the loading, error and content
 * views, and each list reset rebuilds exposure logging.
 */
package com.ss.union.interactstory.community.select

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BaseViewBindingFragment
import com.ss.union.interactstory.base.viewmodel.AdapterDataLiveData
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData
import com.ss.union.interactstory.base.viewmodel.LoadType
import com.ss.union.interactstory.community.CircleAnalytics
import com.ss.union.interactstory.databinding.ContentBaseBinding
import com.ss.union.interactstory.home.utils.CountUtils
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.model.community.CircleCategoryEntity
import com.ss.union.model.community.CircleEntity
import com.ss.union.core.ToastUtils

class CircleSelectFragment : BaseViewBindingFragment<ContentBaseBinding>() {

    companion object {
        /**
         * categoryId is stored as a string so it can be compared directly with the String
         * selectedCategoryId. onlySelect later becomes cacheFallbackEnabled on the list view
         * model.
         */
        fun newInstance(categoryId: Long, source: String, onlySelect: Boolean): CircleSelectFragment {
            return CircleSelectFragment().apply {
                arguments = Bundle().apply {
                    putString("categoryId", categoryId.toString())
                    putBoolean("onlySelect", onlySelect)
                    putString("source", source)
                }
            }
        }
    }

    /**
     * Both view models come from a ViewModelProvider keyed on hostActivity, so fragments in the
     * same activity get the same instances.
     */
    private lateinit var selectViewModel: CircleListViewModel
    private lateinit var eventViewModel: CircleSelectViewModel

    /**
     * Filled from arguments in onViewCreated and passed as the source to the analytics calls.
     */
    private var source: String = ""
    /**
     * Stays null until the first list reset. setupExposure then replaces it on every later reset.
     */
    private var exposureHelper: ExposureHelper? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        eventViewModel = ViewModelProvider(hostActivity).get(CircleSelectViewModel::class.java)
        selectViewModel = ViewModelProvider(hostActivity).get(CircleListViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.is_fragment_circle_select
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = CategoryAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)

        // Load-more stays off here; renderState turns it on or off from loadState.isLoadMore.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.recyclerViewDetail.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerViewDetail.adapter = DetailAdapter()

        // Retrying from the error view asks the list view model to refresh. It does not repeat the
        // INIT call.
        binding.errorView.reloadAction = {
            selectViewModel.refresh()
        }
        // A search tap only logs a click with "search" as its last argument and sets submitting to
        // true. Whatever happens next is up to observers of the shared event view model.
        binding.searchText.setOnClickListener {
            CircleAnalytics.logCircleAllClick(source, null, null, null, "search")
            eventViewModel.submitting.value = true
        }
        // The left icon only sets loading to true on the shared event view model.
        binding.titleBar.setLeftIconListener {
            eventViewModel.loading.value = true
        }
        binding.refreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            selectViewModel.loadMore()
        })

        // A null list is ignored, so the category list keeps whatever visibility it already had.
        selectViewModel.categories.observe(viewLifecycleOwner, object : Observer<List<CircleCategoryEntity>?> {

            override fun onChanged(categories: List<CircleCategoryEntity>?) {
                if (categories == null) {
                    return
                }

                binding.recyclerView.visibility = View.VISIBLE
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        })
        // Highlighting is worked out in bind by comparing ids, so any change to the selection
        // rebinds every category row.
        selectViewModel.selectedCategoryId.observe(viewLifecycleOwner, object : Observer<String?> {

            override fun onChanged(categoryId: String?) {
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        })
        selectViewModel.circleAdapter.observe(viewLifecycleOwner, object : Observer<AdapterDataLiveData.ChangeInfo> {

            override fun onChanged(info: AdapterDataLiveData.ChangeInfo) {
                // A position of -1 or lower stands for a change to the whole list. The list
                // scrolls to the top before the change is applied, so a new category starts at its
                // first circle.
                if (info.position <= -1) {
                    binding.recyclerViewDetail.scrollToPosition(0)
                }
                // On a reset, exposure tracking is rebuilt and one show event is logged with the
                // current category id and category.
                if (info.isReset) {
                    setupExposure()
                    CircleAnalytics.logCircleAllShow(source, selectViewModel.selectedCategoryId.value, selectViewModel.selectedCategory.value)
                }
                AdapterDataLiveData.applyToAdapter(binding.recyclerViewDetail.adapter, info)
            }
        })
        selectViewModel.loadStateTracker.observe(viewLifecycleOwner, object : Observer<LoadStateLiveData.LoadState?> {
            override fun onChanged(loadState: LoadStateLiveData.LoadState?) {
                if (loadState == null) {
                    return
                }

                renderState(loadState)
            }
        })

        // When arguments are missing, the fallbacks are an empty source, false, and category "0".
        source = arguments?.getString("source") ?: ""
        selectViewModel.cacheFallbackEnabled = arguments?.getBoolean("onlySelect") ?: false
        val categoryId = arguments?.getString("categoryId") ?: "0"
        selectViewModel.loadCircles(categoryId = categoryId, loadType = LoadType.INIT)
    }

    /**
     * Load-more is turned on or off from every state first; after that, only INIT and LOAD_MORE
     * states change the view.
     */
    private fun renderState(loadState: LoadStateLiveData.LoadState) {
        binding.refreshLayout.setEnableLoadMore(loadState.isLoadMore)
        binding.refreshLayout.setEnableLoadMore(loadState.isLoadMore)

        when (loadState.loadType) {
            LoadType.INIT -> {
                // isInitial shows only the loading view and hides both the list and the error
                // view.
                if (loadState.isInitial) {
                    // 初始状态
                    binding.refreshLayout.visibility = View.GONE
                    binding.errorView.visibility = View.GONE
                    binding.loadingView.visibility = View.VISIBLE
                } else if (loadState.hasNoError()) {

                    // With no error, isSuccess true shows the empty-content message and false
                    // shows the list.
                    if (loadState.isSuccess) {
                        binding.refreshLayout.visibility = View.GONE
                        binding.errorView.visibility = View.VISIBLE
                        binding.loadingView.visibility = View.GONE
                        binding.errorView.showWithEmpty("暂时没有内容哦")
                    } else {
                        binding.refreshLayout.visibility = View.VISIBLE
                        binding.errorView.visibility = View.GONE
                        binding.loadingView.visibility = View.GONE
                    }
                } else {
                    binding.refreshLayout.visibility = View.GONE
                    binding.errorView.visibility = View.VISIBLE
                    binding.loadingView.visibility = View.GONE
                    binding.errorView.showWithError("出错啦!!!")
                    // This branch is reached only when hasNoError() is false, and error is
                    // dereferenced with !!.
                    ToastUtils.show(hostActivity, loadState.error!!.getMessageOrDefault("加载失败"))
                }
            }
            LoadType.LOAD_MORE -> {
                if (!loadState.isInitial) {
                    // This uses SmartRefreshLayout's finishLoadMore(delay, success, noMoreData).
                    // The delay is 0, success comes from hasNoError(), and isSuccess is passed as
                    // the no-more-data flag.
                    binding.refreshLayout.finishLoadMore(0, loadState.hasNoError(), loadState.isSuccess)
                    if (!loadState.hasNoError()) {
                        ToastUtils.show(hostActivity, loadState.error!!.getMessageOrDefault("加载失败"))
                    }
                }
            }
            else -> {
            }
        }
    }

    private fun setupExposure() {
        // The old helper is reset before the new one replaces it, so only one helper tracks the
        // list.
        exposureHelper?.reset()
        exposureHelper = ExposureHelper()
        exposureHelper!!.setExposureTarget(binding.recyclerViewDetail, object : ExposureHelper.ExposureListener {
            override fun onExposure(view: View, inScreen: Boolean, position: Int) {
                // getOrNull skips positions that no longer exist in circles, for example after the
                // list shrinks.
                selectViewModel.circles.getOrNull(position)?.run {
                    CircleAnalytics.logCircleShow("circle_all", id.toString(), position.toString(), selectViewModel.selectedCategoryId.value, selectViewModel.selectedCategory.value)
                }
            }
        })
        exposureHelper!!.setEnabled(true)
    }

    inner class CategoryAdapter : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
            return CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.is_item_circle_category, parent, false))
        }

        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            // getOrNull keeps a bind from throwing if categories changed before
            // notifyDataSetChanged ran.
            holder.bind(selectViewModel.categories.value?.getOrNull(position))
        }

        /**
         * The count is 0 while categories is null, so the list draws nothing until the first value
         * arrives.
         */
        override fun getItemCount() = selectViewModel.categories.value?.size ?: 0

        inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            private val nameView = view.findViewById<TextView>(R.id.tvName)!!
            private val indicatorView = view.findViewById<View>(R.id.ivIndicator)!!

            fun bind(category: CircleCategoryEntity?) {
                // A null category leaves the row as it was last bound and attaches no click
                // listener.
                category ?: return

                itemView.setOnClickListener {
                    // A tap re-selects through the view model with INIT. The row itself changes
                    // only when the selectedCategoryId observer rebinds the list.
                    selectViewModel.selectCategory(category, LoadType.INIT)
                }
                nameView.text = category.name

                // The numeric id is converted to a string to match selectedCategoryId; for
                // example, id 12 matches "12".
                val isSelected = category.id.toString() == selectViewModel.selectedCategoryId.value
                if (isSelected) {
                    nameView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.is_color_FFFFFF))
                } else {
                    nameView.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.transparent))
                }
                nameView.isSelected = isSelected
                indicatorView.visibility = if (!isSelected) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Like CategoryAdapter, this adapter holds no data and reads selectViewModel.circles at bind
     * time. ChangeInfo notifications therefore have to line up with changes to that list.
     */
    inner class DetailAdapter() : RecyclerView.Adapter<DetailAdapter.DetailViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
            return DetailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.is_item_circle_item, parent, false))
        }

        override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
            holder.bind(selectViewModel.circles.getOrNull(position))
        }

        override fun getItemCount(): Int {
            return selectViewModel.circles.size
        }

        inner class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            private val imageView = view.findViewById<SimpleDraweeView>(R.id.image)!!
            private val titleView = view.findViewById<TextView>(R.id.tvName)!!
            private val heatView = view.findViewById<TextView>(R.id.tvHot)!!

            fun bind(circle: CircleEntity?) {
                // The tag is set before the null check, so a row bound to null does not keep the
                // previous circle as its tag.
                itemView.tag = circle
                if (circle == null) {
                    return
                }

                itemView.setOnClickListener {
                    // The chosen circle is posted on the shared event view model, and the tap is
                    // then logged twice under different event names.
                    eventViewModel.selectedCircle.value = circle

                    CircleAnalytics.logCircleAllClick(source, selectViewModel.selectedCategoryId.value, selectViewModel.selectedCategory.value, circle.id.toString(), null)
                    // adapterPosition is read when the click happens, not when the row is bound,
                    // so the logged position reflects where the row is at that moment.
                    CircleAnalytics.logCircleClickDefault("circle_all", circle.id.toString(), adapterPosition.toString(), selectViewModel.selectedCategoryId.value, selectViewModel.selectedCategory.value)
                }
                imageView.setImageURI(circle.pic)
                titleView.text = circle.title
                // heat is converted to Long and formatted by CountUtils, with both flags set to
                // true.
                heatView.text = CountUtils.formatCountDetailed(itemView.context, circle.heat.toLong(), true, true)
            }
        }
    }
}
