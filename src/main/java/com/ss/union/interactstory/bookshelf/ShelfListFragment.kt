/*
 * Shows one bookshelf tab as a two-column grid of fictions, driven by the parent
 * HomeBookshelfFragment's shared view model. Observers react to login, refresh, loading, deletion
 * and shelf-data events, and the data observer turns a successful result into selectable rows or
 * into an empty or network-error view. A load that arrives while the tab is hidden, or a refresh
 * that arrives while a reservation change is pending, is not started; it is recorded in loadType
 * and replayed from onHiddenChanged when the tab is shown. Row taps reach itemClickListener, which
 * handles edit selection, reading, reserving and opening details, and reports analytics events.
 */
package com.ss.union.interactstory.bookshelf

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ss.android.agilelogger.ALog
import com.ss.union.interactstory.MainActivity
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BaseViewBindingFragment
import com.ss.union.interactstory.base.FictionPlayerActivity
import com.ss.union.interactstory.bookshelf.adapter.BookShelfAdapter
import com.ss.union.interactstory.databinding.BookListBinding
import com.ss.union.interactstory.detail.adapter.TwoColumnAdapter
import com.ss.union.interactstory.fiction.canSubscribe
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.fiction.isVideo
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.interactvideo.InteractiveVideoPlayerActivity
import com.ss.union.interactstory.utils.ViewUtils
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.utils.onSubscribeClicked
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.utils.ItemActionCallback
import com.ss.union.interactstory.utils.SubscribeAction
import com.ss.union.model.core.Fiction

/**
 * tagName decides which shelf-data results this instance accepts, and it is passed to loadShelf
 * and to the show report.
 */
open class ShelfListFragment(
    private val tagName: String
) : BaseViewBindingFragment<BookListBinding>() {

    /**
     * Set once skeletonScreen has been assigned, so hideSkeleton never reads the lateinit field
     * before it exists.
     */
    private var skeletonShown = false
    private lateinit var skeletonScreen: SkeletonScreen
    /**
     * True while the network-error view is up; handleBack then reloads instead of leaving the
     * shelf.
     */
    private var loadFailed = false
    /**
     * Set when a reservation change succeeds on a row. A refresh that arrives while it is set is
     * deferred until the tab is shown again, and refreshOnShow clears it.
     */
    private var refreshPending = false
    /**
     * Copy of the last onHiddenChanged value; the refresh observer checks this copy, while the
     * other observers read isHidden.
     */
    private var hidden = false
    private var viewCache: HashMap<*, *>? = null

    // 待加载类型：0-无 1-登录后加载 2-刷新
    private var loadType = 1

    /**
     * True until the first data or error result arrives, so that a failed first load still reports
     * the shelf as shown once.
     */
    private var firstLoad = true

    /**
     * Current rows in adapter order. Positions from item callbacks index into this list, so it is
     * replaced together with each submitList call.
     */
    var items: List<BookShelfAdapter.FictionSelectItem> = emptyList()
        private set

    /**
     * Lazy, so the parent is looked up on first use only; that first use must happen while this
     * fragment sits under a HomeBookshelfFragment.
     */
    val viewModel by lazy {
        getParent().viewModel
    }

    /**
     * Tracks row exposure on the recycler; it is bound in setupRefresh and enabled from
     * reportShelfShown.
     */
    private val editHelper = ExposureHelper()

    /**
     * Dispatches row actions by their action string. Every branch except the long press and the
     * plugin start returns early on rapid repeated clicks.
     */
    private val itemClickListener = object : BookShelfAdapter.OnItemActionListener {
        override fun onItemAction(
            view: View,
            position: Int,
            fiction: Fiction,
            action: String
        ) {
            // NO_POSITION is -1, which would be an invalid index into items in the branches below.
            if (position == RecyclerView.NO_POSITION) {
                // position not ready, ignore.
                return
            }

            when (action) {
                "ITEM_CLICK_LONG" -> {
                    // A long press only raises the shared edit-mode flag; no row is changed here.
                    viewModel.editMode.value = true
                }

                "ITEM_EDIT" -> {
                    if (ViewUtils.isRapidClick()) {
                        return
                    }
                    // Toggles the row. For example, an unselected row at position 3 becomes
                    // selected, the parent's selection counter goes up by one and a "collect"
                    // click is reported; tapping it again decrements the counter and reports
                    // "deselect".
                    val selected = !items[position].isSelected
                    if (selected) {
                        getParent().selectionViewModel.increment()
                        EventUtils.reportButtonClickWithSource("bookshelf_edit_click", "collect")
                    } else {
                        getParent().selectionViewModel.decrement()
                        EventUtils.reportButtonClickWithSource("bookshelf_edit_click", "deselect")
                    }
                    // The flag is written before notifying, so the payload handed to the adapter
                    // already carries the new state.
                    items[position].isSelected = selected
                    adapter.notifyItemChanged(position, items[position])
                }

                "START_READ" -> {
                    if (ViewUtils.isRapidClick()) {
                        return
                    }
                    // Stops here when the adapter reports the fiction at this position as
                    // unavailable.
                    if (!adapter.checkFictionAvailable(view.context, position)) {
                        return
                    }
                    // Reservable fictions toggle a reservation instead of opening a player.
                    if (fiction.canSubscribe) {
                        val callback = object : ItemActionCallback {
                            override fun onResult(valid: Boolean, action: SubscribeAction) {
                                if (!valid) {
                                    return
                                }
                                // After a successful reservation change, the next refresh is
                                // deferred (see the refreshing observer) and only this row is
                                // rebound.
                                refreshPending = true
                                adapter.notifyItemChanged(position, items[position])
                            }

                            override fun onComplete() {

                            }
                        }
                        // 上报预约小说
                        EventUtils.reportBookshelfClick(
                            if (fiction.isSubscribed) "unreserve" else "reserve",
                            fiction.id,
                            parentSource
                        )
                        // The reserve/unreserve event above uses the subscription state at tap
                        // time, because it is sent before this call runs.
                        onSubscribeClicked(
                            requireContext(),
                            "bookshelf",
                            fiction,
                            callback
                        )
                    } else {
                        // Video fictions open the interactive video player only while an activity
                        // is attached; this branch sends no read events.
                        if (fiction.isVideo) {
                            activity?.let {
                                InteractiveVideoPlayerActivity.start(
                                    it,
                                    fiction,
                                    "bookshelf",
                                    0L
                                )
                            }
                        } else {
                            // Other fictions open in the game engine, and then a read click and a
                            // bookshelf "read" event are reported.
                            FictionPlayerActivity.launchGameEngine(
                                activity,
                                fiction,
                                "bookshelf"
                            )
                            // 上报点击阅读
                            EventUtils.reportStoryClickFromRead(
                                "bookshelf",
                                position,
                                fiction,
                                0L,
                                true
                            )
                            // 上报开始阅读
                            EventUtils.reportBookshelfClick("read", fiction.id, parentSource)
                        }
                    }
                }

                "START_PLUGIN" -> {
                    // 上报开始阅读
                    EventUtils.reportBookshelfClick("read", fiction.id, parentSource)
                }

                else -> {
                    // Any other action, such as a cover tap, opens the detail page and reports
                    // both a bookshelf "detail" click and a story click.
                    if (ViewUtils.isRapidClick()) {
                        return
                    }
                    if (!adapter.checkFictionAvailable(view.context, position)) {
                        return
                    }
                    ISUtils.openFictionDetailWithSources(
                        activity,
                        fiction.id,
                        fiction.name,
                        "bookshelf"
                    )
                    // 上报点击封面
                    EventUtils.reportBookshelfClick("detail", fiction.id, parentSource)
                    // 上报书籍点击
                    EventUtils.reportStoryClickFromDetail(
                        "bookshelf",
                        position,
                        fiction,
                        true
                    )
                }
            }
        }
    }

    /**
     * Held as a fragment field, so it survives view re-creation; it is released in onDestroy.
     */
    val adapter: BookShelfAdapter = BookShelfAdapter(itemClickListener, ShelfItemCallback())

    /**
     * No-argument constructor for framework re-creation; it falls back to the ALL tag.
     */
    constructor() : this(BookShelfTag.ALL.name)

    override fun getLayoutId(): Int {
        return R.layout.is_fragment_bookshelf_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRefresh runs first because it also attaches the recycler adapter and the exposure
        // helper, which the observer callbacks then use.
        setupRefresh()
        observeViewModel()
    }

    private fun observeViewModel() {
        // While hidden, a refresh only records type 2. While a reservation change is pending, it
        // records type 2 and is skipped. Otherwise it loads right away.
        viewModel.refreshing.observe(viewLifecycleOwner) {
            if (it) {
                // load data
                if (hidden) {
                    loadType = 2
                } else if (refreshPending) {
                    loadType = 2
                    return@observe
                } else {
                    loadData(2)
                }
            }
        }
        // Removes deleted fictions from this tab; a null or empty id list is ignored.
        viewModel.selectedIds.observe(viewLifecycleOwner) { ids ->
            if (ids.isNullOrEmpty()) {
                return@observe
            }
            removeById(ids)
        }
        // A true value shows the network-error view, and a false value restores the list.
        viewModel.allChecked.observe(viewLifecycleOwner) {
            if (it) {
                showNetworkErrorView()
            } else {
                hideErrorLayout()
            }
        }

        // Hidden tabs ignore loading changes, so only the visible tab toggles its skeleton.
        viewModel.observeLoading(viewLifecycleOwner) {
            if (isHidden) return@observeLoading
            if (it) {
                showSkeleton()
            } else {
                hideSkeleton()
            }
        }

        // 登录完成后，开始load数据
        viewModel.loggedIn.observe(viewLifecycleOwner) {
            Log.i("ShelfListFragment", "$tagName initData:是否登录?$it 是否隐藏?$isHidden")
            // While hidden, this records type 1, replacing any pending refresh type, and the load
            // happens when the tab is shown.
            if (isHidden) {
                // 隐藏时只记录状态，显示时再加载
                loadType = 1
            } else {
                loadData(1)
            }
        }

        viewModel.bookShelfData.observe(viewLifecycleOwner) {
            if (tagName != it.tagName) {
                // 多个fragment同时监听该liveData,只对需要的fragment生效即可
                return@observe
            }
            // A success with null or empty data shows the empty state; a failure shows the
            // network-error view.
            if (it.bookShelfModel.isSuccess) {
                hideErrorLayout()
                if (it.bookShelfModel.data.isNullOrEmpty()) {
                    showEmptyState()
                } else {
                    val data = it.bookShelfModel.data
                    displayFictions(data!!)
                }
            } else {
                showNetworkErrorView()
            }
        }
    }

    // 隐藏加载异常布局
    private fun hideErrorLayout() {
        // Unlike hideErrorViews, this also clears loadFailed, so the error button no longer takes
        // the reload path.
        binding.networkErrorLayout.root.gone()
        binding.refreshLayout.showView()
        loadFailed = false
    }

    /**
     * Pull-to-refresh starts a type-2 load. noMoreData is set at setup and after each refresh, so
     * the load-more footer stays in its no-more-data state.
     */
    private fun setupRefresh() {
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(2)
                binding.refreshLayout.setNoMoreData(true)
            }
        })
        binding.refreshLayout.setNoMoreData(true)
        setupRecycler()
        // The error view's button goes through handleBack: it reloads after a failure and
        // otherwise leaves for the home fragment.
        binding.networkErrorLayout.reloadText.setOnClickListener {
            handleBack()
        }
        editHelper.bind(binding.recyclerView, ItemViewClickListener)
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        // A zero change duration lets selection and edit-mode payload updates redraw without the
        // change animation.
        binding.recyclerView.itemAnimator?.changeDuration = 0L
        val space = resources.getDimensionPixelSize(R.dimen.is_dimen_4_dp)
        val topRowSpace = resources.getDimensionPixelSize(R.dimen.is_dimen_20_dp)
        val decoration = TwoColumnAdapter.GridSpacingItemDecoration(space, topRowSpace)
        binding.recyclerView.addItemDecoration(decoration)
        binding.recyclerView.adapter = adapter
    }

    private fun showSkeleton() {
        hideErrorViews()
        skeletonScreen = Skeleton.bind(binding.recyclerView)
            .adapter(adapter)
            .a(false)
            .b(false)
            .a(10)
            .c(R.layout.is_detail_recommend_item_skeleton_layout)
            .show()
        // Tells hideSkeleton that skeletonScreen has been assigned.
        skeletonShown = true
    }

    private fun displayFictions(list: List<Fiction>) {
        // Ends first-load tracking and any running pull-to-refresh before the rows change.
        clearFirstLoad()
        finishRefresh()

        // Subclasses narrow the list through filterFictions; if nothing survives, the empty state
        // is shown even though the load succeeded.
        val filtered = filterFictions(list)
        // Fresh rows are built, so any earlier selection on this tab is dropped.
        items = toItems(filtered)
        if (items.isEmpty()) {
            showEmptyState()
        } else {
            hideErrorViews()
            adapter.submitList(items)
        }

        // loadType starts at 1, so the first data reports the shelf as shown and sets loadType to
        // 0. Later visible refreshes leave it at 0 and report nothing, while loads deferred during
        // hiding set it to 1 or 2 and report again when their data arrives.
        if (loadType > 0) {
            reportShelfShown()
            resetLoadType()
        }
    }

    private fun clearFirstLoad() {
        if (firstLoad) {
            firstLoad = false
        }
    }

    private fun hideErrorViews() {
        binding.networkErrorLayout.root.gone()
        binding.refreshLayout.showView()
    }

    /**
     * Hook for subclasses; the base tab keeps every fiction.
     */
    open fun filterFictions(list: List<Fiction>): List<Fiction> {
        return list
    }

    /**
     * Open so that subclasses can change the empty view; the base version hides the reload button
     * and the list.
     */
    open fun showEmptyState() {
        binding.networkErrorLayout.root.showView()
        binding.networkErrorLayout.icon.setImageResource(R.drawable.is_shelf_no_books)
        binding.networkErrorLayout.reloadText.gone()
        binding.networkErrorLayout.title.text = resources.getString(R.string.is_shelf_no_book_for_tag)
        binding.refreshLayout.gone()
    }

    /**
     * This also resets loadType, so a failed deferred load is not replayed on the next show.
     */
    private fun showNetworkErrorView() {
        loadFailed = true
        binding.networkErrorLayout.root.showView()
        binding.networkErrorLayout.reloadText.showView()
        binding.networkErrorLayout.icon.setImageResource(R.drawable.is_network_error)
        binding.networkErrorLayout.reloadText.text =
            resources.getString(R.string.is_network_refresh)
        binding.networkErrorLayout.title.text = resources.getString(R.string.is_network_error)
        binding.refreshLayout.gone()
        if (firstLoad) {  // 网络加载异常，首次加载也要上报一次shown
            reportShelfShown()
            clearFirstLoad()
        }
        resetLoadType()
    }

    /**
     * Only ever lowers loadType to 0, and does nothing when no load is pending.
     */
    private fun resetLoadType() {
        if (loadType > 0) {
            loadType = 0
        }
    }

    /**
     * Each fiction becomes one row with both flags false, in the same order as the list.
     */
    private fun toItems(list: List<Fiction>): List<BookShelfAdapter.FictionSelectItem> {
        val items = ArrayList<BookShelfAdapter.FictionSelectItem>()
        list.forEach {
            items.add(BookShelfAdapter.FictionSelectItem(it, false, false))
        }
        return items
    }

    /**
     * Showing the tab replays any deferred load; hiding only records the state.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        ALog.i("ShelfListFragment", "onHiddenChanged,tag=$tagName,hidden=$hidden")
        if (hidden) {
            return
        }
        refreshOnShow()
    }

    /**
     * Either loads the pending type, whose result reports the shelf later, or reports the shelf
     * right away with the rows it already holds.
     */
    private fun refreshOnShow() {
        // load data
        if (loadType > 0) {
            loadData(loadType)
        } else {
            reportShelfShown()
        }
        // refreshPending is cleared only on showing, so a refresh skipped during a reservation
        // change is replayed only through this path.
        if (refreshPending) {
            refreshPending = false
        }
    }

    private fun reportShelfShown() {
        // The tag name is mapped back to a BookShelfTag for the report, and the count is the rows
        // currently held, which may be zero.
        val source = BookShelfTag.fromName(tagName)
        EventUtils.reportBookshelfShow(items.size, parentSource, source)
        // Exposure tracking is enabled only once the shelf has been reported as shown.
        editHelper.setEnabled(true)
    }

    private fun loadData(type: Int) {
        // type is 1 for the login and reload paths and 2 for refreshes. The bookShelfData observer
        // handles results and keeps only those whose tagName matches this tab.
        viewModel.loadShelf(type, tagName)
    }

    /**
     * After a failure, the button hides the error view and reloads with type 1. Otherwise it
     * switches MainActivity to the home fragment when an instance exists and reports "goread" with
     * id 0.
     */
    private fun handleBack() {
        if (loadFailed) {
            binding.networkErrorLayout.root.gone()
            binding.recyclerView.showView()
            loadData(1)
            return
        }
        if (null != MainActivity.getInstance()) {
            MainActivity.getInstance().switchHomeFragment()
        }
        // 上报点击去阅读
        EventUtils.reportBookshelfClick("goread", 0, parentSource)
    }

    /**
     * Pull-to-refresh is disabled while editing. Every row enters or leaves edit mode with its
     * selection cleared, and all flags are set before any row is notified.
     */
    fun setEditMode(edit: Boolean) {
        binding.refreshLayout.setEnableRefresh(!edit)
        for (i in items.indices) {
            items[i].isInEdit = edit
            items[i].isSelected = false
        }
        for (i in items.indices) {
            adapter.notifyItemChanged(i, items[i])
        }
    }

    /**
     * Writes the flag and rebinds only that row, passing the row itself as the payload.
     */
    private fun setItemSelected(index: Int, selected: Boolean) {
        items[index].isSelected = selected
        adapter.notifyItemChanged(index, items[index])
    }

    /**
     * Each row is set and rebound separately.
     */
    fun selectAll() {
        for (i in items.indices) {
            setItemSelected(i, true)
        }
    }

    fun deselectAll() {
        for (i in items.indices) {
            setItemSelected(i, false)
        }
    }

    /**
     * For example, with rows for ids 1, 2 and 3 and ids [2, 3], only row 1 remains. An empty
     * result also shows the empty state before the list is submitted.
     */
    private fun removeById(ids: List<Long>) {
        items = items.filter {
            !ids.contains(it.fiction.id)
        }.toList()
        if (items.isEmpty()) {
            showEmptyState()
        }
        adapter.submitList(items)
        // 处于隐藏状态时，需要通知adapter整体刷新
        if (isHidden) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        // Lets the adapter unbind its rows before the fragment itself is destroyed.
        adapter.unbindAll()
        super.onDestroy()
    }

    fun hideSkeleton() {
        // Guards the lateinit field. skeletonShown is not reset here, so a later call hides the
        // same screen again.
        if (!skeletonShown) {
            return
        }
        Log.d("ShelfListFragment", "hideSkeleton: $tagName")
        skeletonScreen.hide()
    }

    private fun finishRefresh() {
        binding.refreshLayout.finishRefresh()
    }

    /**
     * Throws if the parent fragment is missing or of another type; viewModel and parentSource both
     * depend on it.
     */
    fun getParent(): HomeBookshelfFragment {
        return parentFragment as HomeBookshelfFragment
    }

    /**
     * Read from the parent on each access, so it always reflects the parent's current source.
     */
    private val parentSource: String
        get() = getParent().source

    /**
     * Empties the view cache if one exists; onDestroyView calls this after the view is torn down.
     */
    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        /**
         * ALL and UPDATE get their own subclasses; any other tag uses this class with that tag
         * name.
         */
        fun create(tag: String): ShelfListFragment {
            return when (tag) {
                BookShelfTag.ALL.name -> {
                    ShelfListAllFragment()
                }

                BookShelfTag.UPDATE.name -> {
                    ShelfListUpdateFragment()
                }

                else -> {
                    ShelfListFragment(tag)
                }
            }
        }
    }
}
