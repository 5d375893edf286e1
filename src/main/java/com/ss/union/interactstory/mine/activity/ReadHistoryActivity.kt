/*
 * Shows the current user's reading history in a two-column grid and lets the user pick records in
 * an edit mode and delete them on the server. Records start from the cached current user and are
 * replaced by a fresh user-info fetch when an EnterReadingEvent names a listed fiction that has an
 * update. Selection lives in two places that are always changed together: each record's fiction
 * isSelected flag, and the running count in ReplyCounterViewModel's counter, which drives the
 * header button labels. After a successful delete, the local list shrinks, edit mode ends, and
 * every later pause posts MinePageStub over EventBus.
 */
package com.ss.union.interactstory.mine.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.agilelogger.ALog
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.appevent.EnterReadingEvent
import com.ss.union.interactstory.databinding.RecyclerBinding
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.fiction.hasUpdate
import com.ss.union.interactstory.fiction.setOnClick
import com.ss.union.interactstory.mine.MinePageStub
import com.ss.union.interactstory.mine.history.ReadHistoryAdapter
import com.ss.union.interactstory.utils.CommonDialog
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.video.util.ViewUtils
import com.ss.union.interactstory.viewmodel.ReplyCounterViewModel
import com.ss.union.model.User
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel
import com.ss.union.net.model.ISResponse
import com.ss.union.user.net.AccountApi
import com.ss.union.widget.dialog.LoadingDialog
import com.trello.rxlifecycle3.android.ActivityEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReadHistoryActivity : BaseActivity() {
    private var isEditing = false
    /**
     * Only reassignment runs this setter, pushing the new list into the adapter before storing it;
     * in-place edits such as removeAll in deleteLocalFictions skip it and are followed by
     * notifyDataSetChanged instead.
     */
    private var playRecords: MutableList<User.PlayRecordBean> = ArrayList()
        set(value) {
            // 同步到adapter
            adapter.records = value
            field = value
        }
    private lateinit var binding: RecyclerBinding
    /**
     * The click lambdas are set once at construction and call back into this activity, so item
     * taps open details, toggle selection or start edit mode.
     */
    private val adapter = ReadHistoryAdapter(isHistory = true).apply {
        onItemClick = {
            ISUtils.openFictionDetailWithSources(this@ReadHistoryActivity, it.fiction_id, "", "history")
        }
        onTagEditClick = { bean: User.PlayRecordBean, i: Int ->
            handleItemClick(bean, i)
        }
        // A long press only enters edit mode when not already editing; setEditState also sets
        // isEditing, so the next footer tap leaves edit mode rather than entering it again.
        onLongClick = {
            if (!isEditMode) {
                setEditState()
            }
        }
    }
    private var viewModel = ReplyCounterViewModel()
    /**
     * Set after a successful server delete and never cleared here, so from then on each onPause
     * posts MinePageStub.
     */
    private var isEditHistory: Boolean = false

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view comes from data binding here, not from getLayoutId.
        binding = DataBindingUtil.setContentView(this, R.layout.is_activity_read_history)
        initViews()
        loadLocalRecords()
        EventUtils.reportEvent("recordpage_show")
        // Registered here and unregistered in onDestroy, so EnterReadingEvent is received even
        // while the activity is paused.
        EventBus.getDefault().register(this)
    }

    private fun initViews() {
        binding.includeFooter.setTitle(getString(R.string.is_mine_reading))
        binding.includeFooter.setShowContainer(true)
        binding.includeFooter.setSubtitle(getString(R.string.is_shelf_edit))
        binding.includeFooter.setShowText(true)
        binding.includeFooter.backIcon.setOnClickListener {
            finish()
        }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration())
        binding.recyclerView.adapter = adapter
        val itemAnimator = binding.recyclerView.itemAnimator
        // With a zero add duration, newly inserted items appear at once instead of fading in.
        itemAnimator?.addDuration = 0
        //底部tab操作
        bindEditListeners()
        //list选中
        viewModel.counter.observe(this) {
            if (playRecords.size != it) {
                binding.includeHeader.selectAllButton.text = resources.getString(R.string.is_shelf_all)
            } else {
                binding.includeHeader.selectAllButton.text = resources.getString(R.string.is_shelf_cancel_all)
            }
            if (it != 0) {
                binding.includeHeader.deleteButton.text = resources.getString(R.string.is_shelf_delete) + " ($it)"
                binding.includeHeader.deleteButton.setTextColor(resources.getColor(R.color.is_color_edit_red))
            } else {
                binding.includeHeader.deleteButton.text = resources.getString(R.string.is_shelf_delete)
                binding.includeHeader.deleteButton.setTextColor(resources.getColor(R.color.is_color_edit_99))
            }
        }
    }

    /**
     * Flips the fiction's selection flag, redraws only row i, and moves the counter by exactly one
     * so it stays equal to the number of selected records.
     */
    private fun handleItemClick(bean: User.PlayRecordBean, i: Int) {
        bean.fiction.apply {
            isSelected = !isSelected
            adapter.notifyItemChanged(i)
            if (isSelected) {
                //选中
                viewModel.increment()
                EventUtils.reportButtonClickWithSource("recordpage_edit_click", "collect")
            } else {
                viewModel.decrement()
                EventUtils.reportButtonClickWithSource("recordpage_edit_click", "deselect")
            }
        }
    }

    private fun bindEditListeners() {
        binding.includeFooter.textView.setOnClick {
            // With no records the footer toggle does nothing, so edit mode cannot be entered from
            // here on an empty list.
            if (playRecords.isEmpty()) return@setOnClick
            isEditing = !isEditing
            if (isEditing) {
                // 如果当前状态是编辑状态，切换到完成状态
                EventUtils.reportRecordPageClick("edit")
                setEditState()
            } else {
                // 如果当前状态是完成状态，切换到增删状态
                EventUtils.reportButtonClickWithSource("recordpage_edit_click", "done")
                outEditState()
            }
        }

        binding.includeHeader.selectAllButton.setOnClick {
            //全选.取消全选
            val selectIds: Int? = viewModel.counter.value
            // A counter that was never set (null) counts as "not all selected", so the first tap
            // selects everything.
            if (selectIds == null || selectIds != playRecords.size) {
                selectAllOrNoneItem(true)
                EventUtils.reportButtonClickWithSource("recordpage_edit_click", "all")
            } else {
                selectAllOrNoneItem(false)
                EventUtils.reportButtonClickWithSource("recordpage_edit_click", "deselectall")
            }
        }
        binding.includeHeader.deleteButton.setOnClick {
            val selectIds: Int? = viewModel.counter.value
            // A null counter still opens the dialog, but a count of exactly 0 blocks it.
            if (selectIds == null || selectIds != 0) {
                showDialog()
                EventUtils.reportButtonClickWithSource("recordpage_edit_click", "delete")
            }
        }
    }

    private fun showDialog() {
        // The positive button carries the "no" choice and does nothing; only the negative "yes"
        // button starts the server delete.
        CommonDialog.newInstance(this).hideTitle()
            .setMessageStyle(R.string.is_shelf_dialog_content, 17f, 45.dpToPx(), 25.dpToPx())
            .setPositiveButton(R.string.is_shelf_dialog_choice_no, View.OnClickListener { })
            .setNegativeButton(R.string.is_shelf_dialog_choice_yes) {
                deleteHistorySever()
            }
            .show()
    }

    private fun deleteHistorySever() {
        // getSelectedFictionIds also fills deleteList as a side effect, and onSuccess reads that
        // snapshot, e.g. with ids 3 and 7 selected the request gets "3,7" and those two records
        // are later removed locally.
        ISInterfaceProvider.getInterface().deleteHistoryPlayRecords(getSelectedFictionIds())
            .compose(RxSchedulers.ioToMainThread())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .doOnSubscribe {
                loadingDialog.show()
            }
            .doAfterTerminate {
                loadingDialog.dismiss()
            }
            .subscribe(object : ResponseObserver<BaseResponseModel>() {
                override fun onSuccess(response: BaseResponseModel) {
                    EventUtils.reportNumEvent("record_delete", deleteList.size)
                    deleteLocalFictions(deleteList)
                    // outEditState also clears every selection and resets the counter to 0, so the
                    // delete label returns to its plain form.
                    outEditState()
                    ToastUtils.show(this@ReadHistoryActivity, getString(R.string.is_shelf_delete_success))
                    isEditHistory = true
                }

                override fun onFail(exception: NetException) {
                    // Any failure shows the no-network toast and leaves the list, the selections
                    // and edit mode as they were.
                    ToastUtils.show(this@ReadHistoryActivity, getString(R.string.is_no_net))
                }
            })
    }

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this).apply {
            setMessageResId(R.string.is_loading)
        }
    }

    /**
     * Assigned only by getSelectedFictionIds, which runs when the delete request is built, before
     * onSuccess can read it.
     */
    private lateinit var deleteList: List<User.PlayRecordBean>

    private fun getSelectedFictionIds(): String {
        // Selection is read from each fiction's flag rather than from the counter, so the ids sent
        // always match what is checked.
        deleteList = playRecords.filter { it.fiction.isSelected }
        return deleteList.joinToString(",") { it.fiction_id.toString() }
    }

    private fun deleteLocalFictions(list: List<User.PlayRecordBean>) {
        playRecords.removeAll(list)
        adapter.notifyDataSetChanged()
    }

    private fun loadLocalRecords() {
        val currentUser = AppContext.getInstance().currentUser
        // With no current user or a null record list the method returns early, leaving the initial
        // empty list.
        val records = currentUser?.play_record ?: return
        playRecords = records
    }

    private fun refreshFromServer() {
        // A successful response replaces the whole list through the setter; a null body or record
        // list leaves it unchanged, and a failure is only logged.
        AccountApi.fetchUserInfo()
            .compose(RxSchedulers.ioToMainThread())
            .subscribe(object : ResponseObserver<ISResponse<User>>() {
                override fun onSuccess(response: ISResponse<User>) {
                    response.data?.play_record?.let {
                        playRecords = it
                    }
                }

                override fun onFail(e: NetException) {
                    ALog.e("BaseActivity", "刷新数据失败:code=" + e.code + ",msg=" + e.errorMessage)
                }
            })
    }

    private fun setEditState() {
        isEditing = true
        adapter.editMode = true
        adapter.notifyDataSetChanged()
        binding.includeFooter.setSubtitle(getString(R.string.is_shelf_complete))
        binding.includeHeader.rootLayout.visibility = View.VISIBLE
        // Adds 60dp of bottom padding while the edit panel is visible; outEditState sets it back
        // to 0.
        binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, binding.recyclerView.paddingTop, binding.recyclerView.paddingRight, ViewUtils.dpToPx(this, 60f))
        EventUtils.reportEvent("recordpage_edit_show")
    }

    private fun outEditState() {
        isEditing = false
        adapter.editMode = false
        selectAllOrNoneItem(false)
        binding.includeFooter.setSubtitle(getString(R.string.is_shelf_edit))
        binding.recyclerView.setPadding(binding.recyclerView.paddingLeft, binding.recyclerView.paddingTop, binding.recyclerView.paddingRight, 0)
        binding.includeHeader.rootLayout.visibility = View.GONE
    }

    private fun selectAllOrNoneItem(selected: Boolean) {
        //选中
        for (item in playRecords) {
            item.fiction.isSelected = selected
        }
        // The counter is set straight to the total or to 0, keeping it in step with the flags just
        // written.
        viewModel.counter.setValue(if (selected) playRecords.size else 0)
        adapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onPause() {
        super.onPause()
        if (isEditHistory) {
            // MinePageStub goes to any EventBus subscriber once a delete has succeeded.
            EventBus.getDefault().post(MinePageStub())
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    @Subscribe
    fun onEnterReadingEvent(event: EnterReadingEvent) {
        ALog.i("BaseActivity", "onDoneReading:" + event.fictionId)
        // The event's fictionId is compared against fiction.id, and a refresh happens only when
        // that fiction also reports hasUpdate.
        val firstOrNull = playRecords.firstOrNull {
            event.fictionId == it.fiction.id && it.fiction.hasUpdate()
        }
        if (firstOrNull != null) {
            //刷新数据
            refreshFromServer()
        }
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * For a 2-span grid, even positions (left column) get 4dp on the right and odd positions 4dp
     * on the left, giving an 8dp gap between columns; positions 0 and 1 also get 16dp on top, and
     * every item gets 16dp below.
     */
    class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildLayoutPosition(view)
            // Without a GridLayoutManager spanCount is 0, so no side or top offsets are added and
            // only the bottom margin applies.
            val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 0
            if (spanCount > 0) {
                if (position % spanCount == 0) {
                    outRect.right += 4.dpToPx() // 左列的item
                } else {
                    outRect.left += 4.dpToPx() // 右列的item
                }
            }
            // 添加顶部边距
            if (position < spanCount) {
                outRect.top += 16.dpToPx()
            }
            // 添加底部边距
            outRect.bottom += 16.dpToPx()
        }
    }

    companion object
}
