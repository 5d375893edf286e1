/*
 * Shows one tab's post list inside a circle screen, backed by two view models. The activity-scoped
 * CircleDetailViewModel is shared with the host and the sibling tabs, and it carries the sort
 * order, the tab selection, the hot and featured posts and the cached tab data. The
 * fragment-scoped PostListInCircleViewModel owns the post list and its load states. onViewCreated
 * reads the arguments, initialises the list model and wires the observers. After that, list
 * changes flow through listNotifier to the adapter, and load states flow through statusHandler to
 * handleLoadState, which switches between the list, loading, empty and error views.
 */
package com.ss.union.interactstory.community.circle

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BaseViewBindingFragment
import com.ss.union.interactstory.base.viewmodel.AdapterDataLiveData
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData
import com.ss.union.interactstory.base.viewmodel.LoadType
import com.ss.union.interactstory.community.CircleAnalytics
import com.ss.union.interactstory.community.view.CircleItemView
import com.ss.union.interactstory.databinding.BaseRefreshListBinding
import com.ss.union.interactstory.utils.ExposureHelper
import java.util.Locale

class PostListInCircleFragment : BaseViewBindingFragment<BaseRefreshListBinding>() {
    /**
     * Scoped to the host activity, so every tab fragment of the same activity gets the same
     * instance.
     */
    private val circleLazy = lazy {
        ViewModelProvider(hostActivity).get(CircleDetailViewModel::class.java)
    }
    /**
     * Scoped to this fragment, so each tab keeps its own post list.
     */
    private val detailLazy = lazy {
        ViewModelProvider(this).get(PostListInCircleViewModel::class.java)
    }
    private var circleId = -1L
    private var tabId = -1L
    private var source = ""
    private var exposureHelper: ExposureHelper? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments both ids become 0, not the -1 the fields start with.
        circleId = arguments?.getLong("CIRCLE_ID") ?: 0L
        tabId = arguments?.getLong("CIRCLE_TAB_ID") ?: 0L
        source = arguments?.getString("source") ?: ""
        // Must run before the branch below, which reads the ids through the shared model.
        detailViewModel.initCircle(circleId, tabId)
        setupListeners()
        // Reuse the tab data the host already holds for this circle and tab
        if (circleViewModel.isSameBinding(circleId, tabId)) {
            detailViewModel.initWithEntity(circleViewModel.tabDetail.value)
            circleViewModel.hotPost.observe(viewLifecycleOwner, Observer {
                // Setting the value to null below dispatches again to this observer, and this
                // return drops that second call, so each hot post is prepended only once.
                if (it == null) return@Observer
                circleViewModel.hotPost.value = null
                detailViewModel.prependPost(it)
            })
            circleViewModel.featuredPost.observe(viewLifecycleOwner, Observer {
                detailViewModel.removePost(it)
            })
        } else {
            // No matching cached tab data, so the list loads from scratch with the current sort
            // order.
            detailViewModel.init(circleViewModel.sortOrder)
        }
        // Exposure tracking starts only when this fragment's own tab becomes the selected one, so
        // hidden tabs log no impressions.
        circleViewModel.selectedTab.observe(viewLifecycleOwner, Observer {
            if (it.id == tabId) {
                setupExposure()
            }
        })
    }

    // Restarts exposure tracking on the list and reports every exposed post
    private fun setupExposure() {
        // Cleans up the old helper first, so its listener stops reporting before a new one is
        // attached to the same recycler.
        exposureHelper?.cleanup()
        exposureHelper = ExposureHelper()
        exposureHelper!!.init(binding.contentRecycler, object : ExposureHelper.ExposureListener {
            override fun onExposureChange(v: View, isExposure: Boolean, itemPosition: Int) {
                if (!isExposure) return
                // getOrNull skips positions beyond the current list instead of throwing.
                detailViewModel.posts.getOrNull(itemPosition)?.let { entity ->
                    CircleAnalytics.logPostShow(
                        "circle_feeds",
                        entity.id.toString(),
                        itemPosition.toString(),
                        circleViewModel.getType(tabId),
                        circleViewModel.sortOrder.lowercase(Locale.getDefault())
                    )
                }
            }

        })
        // Turns on the helper's repeated checking for this list.
        exposureHelper!!.setLoopCheck(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.is_single_list_layout
    }

    private fun setupListeners() {
        binding.contentRecycler.layoutManager = LinearLayoutManager(hostActivity)
        binding.contentRecycler.adapter = PostListAdapter()
        // Load more stays off here and is enabled later by handleLoadState from each load state.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableLoadMore(false)
        // Tapping reload on the error view restarts the initial load with the current sort order.
        binding.errorView.reloadAction = {
            detailViewModel.init(circleViewModel.sortOrder)
        }
        binding.refreshLayout.setOnLoadMoreListener(OnLoadMoreListener {
            detailViewModel.loadMore(circleViewModel.sortOrder)
        })
        // Refreshes only when the selected id matches this tab. The value is then reset to null,
        // so selecting the same tab again emits a new value and refreshes again.
        circleViewModel.selectedId.observe(viewLifecycleOwner, Observer {
            if (it != null && it == tabId) {
                circleViewModel.selectedId.value = null
                detailViewModel.refresh(circleViewModel.sortOrder)
            }
        })
        // Any title change reloads the list from scratch.
        circleViewModel.tabTitle.observe(viewLifecycleOwner, Observer {
            detailViewModel.init(circleViewModel.sortOrder)
        })

        detailViewModel.listNotifier.observe(viewLifecycleOwner) {
            val recycler = binding.contentRecycler
            AdapterDataLiveData.applyToAdapter(recycler.adapter, it)
            // After a reset the item positions no longer match the old ones, so exposure tracking
            // restarts.
            if (it.isReset) {
                setupExposure()
            }
        }
        detailViewModel.statusHandler.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            handleLoadState(it)
        }
        detailViewModel.refreshSignal.observe(viewLifecycleOwner) { binding.contentRecycler.scrollToPosition(0) }
        detailViewModel.postDeleted.observe(viewLifecycleOwner) {
            // Once the last post is deleted, the empty message replaces the list.
            if (detailViewModel.posts.isEmpty()) {
                binding.stateView.visibility = View.VISIBLE
                binding.errorView.showWithEmpty("暂时没有内容哦")
            }
        }
    }

    private fun handleLoadState(state: LoadStateLiveData.LoadState) {
        // Load more is enabled only when the state allows it, for example after a page that
        // reports more data.
        binding.refreshLayout.setEnableLoadMore(state.isLoadMore)
        binding.refreshLayout.setEnableLoadMore(state.isLoadMore)
        when (state.loadType) {
            LoadType.INIT -> {
                // In the initial phase the loading indicator shows inside the state view and the
                // list is hidden.
                if (state.isInitial) {
                    binding.refreshLayout.visibility = View.GONE
                    binding.stateView.visibility = View.VISIBLE
                    binding.errorView.visibility = View.GONE
                    binding.loadingView.visibility = View.VISIBLE
                } else if (state.hasNoError()) {
                    // When there is no error and isSuccess is true, the empty message shows.
                    // Otherwise the list shows.
                    if (state.isSuccess) {
                        binding.refreshLayout.visibility = View.GONE
                        binding.stateView.visibility = View.VISIBLE
                        binding.loadingView.visibility = View.GONE
                        binding.errorView.showWithEmpty("暂时没有内容哦")
                    } else {
                        binding.refreshLayout.visibility = View.VISIBLE
                        binding.stateView.visibility = View.GONE
                    }
                } else {
                    binding.refreshLayout.visibility = View.GONE
                    binding.stateView.visibility = View.VISIBLE
                    binding.loadingView.visibility = View.GONE
                    // Any error during the initial load hides the list and shows the error
                    // message.
                    binding.errorView.showWithError("出错啦!!!")
                }
            }
            LoadType.REFRESH -> {
                if (!state.isInitial) {
                    // Called for every non-initial refresh state, with or without an error. An
                    // error leaves the current views as they are.
                    circleViewModel.complete()
                    if (state.hasNoError()) {
                        if (state.isSuccess) {
                            binding.refreshLayout.visibility = View.GONE
                            binding.loadingView.visibility = View.GONE
                            binding.stateView.visibility = View.VISIBLE
                            binding.errorView.showWithEmpty("暂时没有内容哦")

                        } else {
                            binding.refreshLayout.visibility = View.VISIBLE
                            binding.stateView.visibility = View.GONE
                        }

                    }
                }
            }
            LoadType.LOAD_MORE -> {
                if (!state.isInitial) {
                    // In SmartRefreshLayout the arguments are delay, success and no-more-data, so
                    // isSuccess decides whether the footer switches to its no-more-data state.
                    binding.refreshLayout.finishLoadMore(0, state.hasNoError(), state.isSuccess)
                    if (!state.hasNoError()) {
                        // Shows the error's own message or the default text, and the list stays as
                        // it was.
                        ToastUtils.show(hostActivity, state.error!!.getMessageOrDefault("加载失败"))
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * The first read creates the model through circleLazy. Later reads return the same instance.
     */
    private val circleViewModel: CircleDetailViewModel
        get() = circleLazy.value
    private val detailViewModel: PostListInCircleViewModel
        get() = detailLazy.value

    /**
     * Reads posts straight from detailViewModel, so any change there only reaches the screen
     * through listNotifier and applyToAdapter.
     */
    inner class PostListAdapter : RecyclerView.Adapter<CircleViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleViewHolder {
            val itemView = CircleItemView(parent.context)
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return CircleViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: CircleViewHolder, position: Int) {
            val itemView = holder.itemView as CircleItemView
            // The view's tag holds the bound post entity.
            itemView.tag = detailViewModel.posts[position]
            itemView.bind(
                detailViewModel.posts[position],
                circleViewModel.sortOrder != "LATEST_PUB",
                true, true, source, ""
            )
            itemView.setClickEventCallback { detailFrom, action, postId ->
                val index = holder.adapterPosition.toString()
                CircleAnalytics.logPostClick(
                    "circle_feeds",
                    detailFrom,
                    postId,
                    action,
                    index,
                    circleViewModel.getType(tabId),
                    circleViewModel.sortOrder.lowercase(Locale.getDefault())
                )
            }

        }

        override fun getItemCount(): Int {
            return detailViewModel.posts.size
        }
    }

    /**
     * Releases the exposure helper before the view is torn down. Clearing the field makes the next
     * view build a fresh helper.
     */
    override fun onDestroyView() {
        exposureHelper?.cleanup()
        exposureHelper = null
        super.onDestroyView()
    }

    class CircleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // Sets the item to full width and wrap-content height. These are the same params
            // onCreateViewHolder applies.
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    companion object {
        /**
         * The argument keys here must match the ones onViewCreated reads.
         */
        fun newInstance(
            circleId: Long,
            tabId: Long,
            source: String
        ): PostListInCircleFragment {
            val fragment = PostListInCircleFragment()
            val args = Bundle()
            args.putLong("CIRCLE_ID", circleId)
            args.putLong("CIRCLE_TAB_ID", tabId)
            args.putString("source", source)
            fragment.arguments = args
            return fragment
        }
    }
}
