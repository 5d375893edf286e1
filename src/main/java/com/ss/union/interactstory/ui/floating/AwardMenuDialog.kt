/*
 * Shows the reading-reward tasks as a single-row grid in a dialog, using the landscape or portrait
 * layout depending on screen orientation. onCreate first copies the task list and countdown index
 * from the LiveData's current event, then builds the grid and close button and starts observing.
 * Every later event moves the adapter's countdown marker and redraws either one cell or the whole
 * grid. Because observation is not tied to a lifecycle, dismiss must remove the observer.
 */
package com.ss.union.interactstory.ui.floating

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.mira.floating.listener.ItemClickListener
import com.ss.union.interactstory.R
import com.ss.union.interactstory.category.adapter.CategoryListAdapter
import com.ss.union.interactstory.dpToPx
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.ui.floating.adapter.ReadingTaskAdapter
import com.ss.union.model.taskcenter.Task

// 浮层领取奖励的dialog
class AwardMenuDialog(context: Context, private val mTasksEventLiveData: LiveData<NormalPopupView.TasksEvent>) :
    Dialog(context),
    Observer<NormalPopupView.TasksEvent> {

    /**
     * Replaced by the event's task list in initData; onChanged never updates it.
     */
    private var mTaskList: List<Task> = mutableListOf()

    private lateinit var mRv: RecyclerView
    private lateinit var mClose: ImageView
    /**
     * -2 holds until initData runs, which sets the event's index, or -1 when the LiveData has no
     * value yet.
     */
    private var countDownTaskIndex = -2

    /**
     * Created on first use, which can be setItemClickListener before onCreate; initRv calls
     * setTaskList, so the adapter still gets the loaded list.
     */
    private val mReadingTaskAdapter: ReadingTaskAdapter by lazy {
        ReadingTaskAdapter(context, mTaskList)
    }

    /**
     * Read once, so a later rotation does not switch layouts or spacing.
     */
    private val mIsScreenLand by lazy {
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mIsScreenLand) {
            setContentView(R.layout.is_dialog_award_menu_h)
        } else {
            setContentView(R.layout.is_dialog_award_menu_v)
        }
        // initData must run before initView because initRv sizes the grid from mTaskList.
        initData()
        initView()
        configWindow()
    }

    /**
     * Removing the observer here stops events from reaching a closed dialog; clearing the listener
     * drops the caller's reference.
     */
    override fun dismiss() {
        mReadingTaskAdapter.itemClickListener = null
        mTasksEventLiveData.removeObserver(this)
        super.dismiss()
    }

    private fun initData() {
        countDownTaskIndex = mTasksEventLiveData.value?.countDownTaskIndex ?: -1
        mTasksEventLiveData.value?.tasks?.let {
            mTaskList = it
        }
    }

    private fun initView() {
        initRv()
        initClose()
        initObserve()
    }

    fun setItemClickListener(listener: ItemClickListener) {
        mReadingTaskAdapter.itemClickListener = listener
    }

    private fun initClose() {
        mClose = findViewById<ImageView>(R.id.is_close)!!
        mClose.setAntiQuickClickListener { dismiss() }
    }

    private fun initRv() {
        mRv = findViewById<RecyclerView>(R.id.reward_rv)!!
        mRv.addItemDecoration(CategoryListAdapter.ItemOffsetDecoration((if (mIsScreenLand) 11 else 6).dpToPx()))
        // With no animator, frequent countdown refreshes redraw cells without change animations.
        mRv.itemAnimator = null
        mRv.adapter = mReadingTaskAdapter
        // One column per task keeps every task in one row, for example 3 tasks give 3 columns; the
        // minimum of 1 covers an empty list, since GridLayoutManager rejects a span count below 1.
        val spanCount = maxOf(1, mTaskList.size)
        (mRv.layoutManager as? GridLayoutManager)?.let {
            if (it.spanCount != spanCount) {
                mRv.layoutManager = GridLayoutManager(context, spanCount)
            }
        } ?: run {
            mRv.layoutManager = GridLayoutManager(context, spanCount)
        }
        mReadingTaskAdapter.setTaskList(mTaskList)
    }

    private fun initObserve() {
        // LiveData passes its current value to a new observer at once, so onChanged runs right
        // after setup.
        mTasksEventLiveData.observeForever(this)
    }

    override fun onChanged(value: NormalPopupView.TasksEvent?) {
        if (value == null) {
            return
        }
        mReadingTaskAdapter.setCountDownPosition(value.countDownTaskIndex)
        // If the index is unchanged and not -1, only that cell is redrawn, for example 2 then 2
        // redraws cell 2; any change, such as 2 to -1, redraws everything.
        if (countDownTaskIndex == value.countDownTaskIndex && value.countDownTaskIndex != -1) {
            mReadingTaskAdapter.notifyItemChanged(countDownTaskIndex)
        } else {
            mReadingTaskAdapter.notifyDataSetChanged()
        }
        countDownTaskIndex = value.countDownTaskIndex
    }

    private fun configWindow() {
        // Touching outside does not close the dialog; it closes through the close button or a
        // cancel, both of which reach dismiss.
        setCanceledOnTouchOutside(false)
        window?.let {
            // A transparent background and zero decor padding let the dialog take the layout's own
            // size and look.
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT // 设置宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT // 设置高度
            it.setAttributes(lp)
            it.decorView.setPadding(0, 0, 0, 0)
            it.setWindowAnimations(R.style.NoAnimationDialog)
        }
    }
}
