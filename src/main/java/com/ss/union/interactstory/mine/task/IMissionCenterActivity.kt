/*
 * Shows the mission center screen: a sign-in header with weekly and daily sign-in views, a sign-in
 * button, and one task list that merges a single play-module task with the daily-module tasks.
 * onCreate sets up the views and observers, then asks MissionViewModel for data with load type 1.
 * Each mission result rebuilds the header, the button state and the task list. A successful award
 * claim or sign-in reloads with load type 2. The outer scroll position, measured against
 * maxVerticalScrollDistance, fades in the title bar, and settled scrolls or list changes run
 * exposure checks that record each visible task id once.
 */
package com.ss.union.interactstory.mine.task

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ss.union.base.BaseActivity
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.MainActivity
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.databinding.IsActivityMissionCenterBinding
import com.ss.union.interactstory.detail.decoration.SpaceItemDecoration
import com.ss.union.interactstory.ext.click
import com.ss.union.interactstory.ext.setClickListener
import com.ss.union.interactstory.ext.dp
import com.ss.union.interactstory.fiction.getColorCompat
import com.ss.union.interactstory.fiction.handleRequestError
import com.ss.union.interactstory.fiction.initNetworkError
import com.ss.union.interactstory.ext.unClick
import com.ss.union.interactstory.utils.showSignInSuccess
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.utils.RuleDialog
import com.ss.union.interactstory.widget.ExposeScrollView
import com.ss.union.model.task.MissionModel
import com.ss.union.model.taskcenter.Task
import com.ss.union.net.model.BaseResponseModel
import com.ss.union.widget.bar.TopBarHelper
import java.util.ArrayList
import java.util.Comparator

class IMissionCenterActivity : BaseActivity() {

    /**
     * Both view models come from the shared ViewModelFactory instance and are scoped to this
     * activity, so they survive configuration changes while the activity stays alive.
     */
    private val mViewModel: MissionViewModel by viewModels {
        ViewModelFactory.getInstance()
    }

    private val dailySignInViewModel: DailySignInViewModel by viewModels {
        ViewModelFactory.getInstance()
    }

    /**
     * Tracks which rows of rvDailyTaskList are on screen. It is re-checked after each list change
     * and each time scrolling settles.
     */
    private val visibilityTracker = ExposureHelper()
    /**
     * Keyed by task id, so a task's show event is reported at most once for the life of this
     * activity. Reloads with load type 2 never clear it, so refreshed rows are not reported again.
     */
    private val taskItemVisibilityMap = LongSparseArray<Boolean>()

    private val dailySignInAdapter = SignInAdapter()

    private lateinit var mViewBinding: IsActivityMissionCenterBinding

    /**
     * Pixels the outer scroll view can travel before the task list's bottom reaches the viewport's
     * bottom. It stays 0 until first measured, and while it is 0 the title bar stays fully
     * transparent.
     */
    private var maxVerticalScrollDistance = 0

    /**
     * Passed to handleRequestError so that a failed claim or sign-in shows the response message as
     * a toast.
     */
    private val errorHandler: (BaseResponseModel) -> Unit = {
        ToastUtils.show(this, it.message)
    }

    /**
     * Click handling depends only on the task status string: "UNCLAIMED" claims the reward,
     * "UNQUALIFIED" opens the place where the task can be done, and "RECEIVED" or any other value
     * does nothing.
     */
    private val dailyTaskAdapter = TaskAdapter(onItemClick = { task ->
            when (task.taskStatus) {
                "UNCLAIMED" -> mViewModel.receiveAward(task)
                "RECEIVED" -> {

                }

                "UNQUALIFIED" -> {
                    goToFinishTask(task)
                }
            }
        },
            onListChange = {
                mViewBinding.rvDailyTaskList.post {
                    calculateMaxScrollDistance()
                    visibilityTracker.checkExposure(true)
                }
            })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.is_activity_mission_center)
        initView()
        observeViewModel()
        initData(1)
    }

    private fun initView() {

        // 每日签到
        val itemSpace = (resources.displayMetrics.widthPixels - 64.dp - 36.dp * 7) / 6
        mViewBinding.isHeaderDailyRv.addItemDecoration(SpaceItemDecoration(itemSpace))
        mViewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        mViewBinding.tvRule.setOnClickListener {
            val achievedTaskCount =
                mViewModel.missionResult.value?.data?.task_center?.achievedTaskCount ?: 0
            MissionReporter.reportClick(achievedTaskCount, "rule")
            showRuleDialog()
        }

        mViewBinding.networkError.initNetworkError {
            initData(1)
        }

        with(mViewBinding.isHeaderDailyRv) {
            adapter = dailySignInAdapter
        }

        mViewBinding.layoutDailySignIn.setClickListener {
            dailySignInViewModel.signIn()
        }

        // The list itself never scrolls vertically. All vertical movement goes through
        // layoutScroll, whose offset drives the title fade and the exposure checks below.
        with(mViewBinding.rvDailyTaskList) {
            adapter = dailyTaskAdapter
            layoutManager = object : LinearLayoutManager(this@IMissionCenterActivity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        }


        TopBarHelper.adjust(mViewBinding.isMissionTop)

        // Alpha is scrollY divided by maxVerticalScrollDistance, capped at 1. For example, a limit
        // of 500 and a scrollY of 250 give alpha 0.5, which becomes 127 for the white background.
        // A limit of zero or less keeps alpha at 0.
        mViewBinding.layoutScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            Log.d("BaseActivity", "initView: scrollY=$scrollY")
            var alpha = 0f
            if (maxVerticalScrollDistance > 0) {
                val ratio = scrollY.toFloat() / maxVerticalScrollDistance
                alpha = if (ratio > 1) {
                    1f
                } else {
                    ratio
                }
            }
            mViewBinding.titleBottomLine.alpha = alpha
            val alphaInt = (alpha * 255).toInt()
            mViewBinding.isMissionTop.setBackgroundColor(Color.argb(alphaInt, 255, 255, 255))
        })

        visibilityTracker.observe(mViewBinding.rvDailyTaskList, object : ExposureHelper.ExposureListener {
            override fun onExposure(view: View?, visible: Boolean, position: Int) {
                Log.d("BaseActivity", "initView: visible=$visible,position=$position")
                // The position is used to index the adapter's current list. A task only counts
                // when it is visible and its id has not been recorded yet.
                val task = dailyTaskAdapter.currentList[position]
                if (task != null && visible) {
                    val shown = taskItemVisibilityMap.get(task.id, false)
                    if (!shown) {
                        reportTaskItemShow(task)
                        taskItemVisibilityMap.put(task.id, true)
                    }
                }
            }
        })
        mViewBinding.layoutScroll.setOnScrollListener(object : ExposeScrollView.OnScrollListener {
            override fun onScroll(
                view: ExposeScrollView?,
                scrollState: Boolean,
                scrollX: Int,
                scrollY: Int,
                oldX: Int,
                oldY: Int
            ) {
            }

            override fun onScrollStateChanged(view: ExposeScrollView?, scrollState: Int) {
                // A scroll state of 0 is treated as scrolling having stopped. Exposure is checked
                // only then, not on every scroll step.
                if (scrollState == 0) {
                    visibilityTracker.checkExposure(true)
                }
            }
        })

        // Posted because the top bar's height is known only after layout, and TopBarHelper.adjust
        // may already have changed it. The sign-in block then starts 16dp above the bottom edge of
        // the bar.
        mViewBinding.layoutSignIn.post {
            val marginLayoutParams =
                mViewBinding.layoutSignIn.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = mViewBinding.isMissionTop.height - 16.dp
            mViewBinding.layoutSignIn.layoutParams = marginLayoutParams
        }

    }

    /**
     * Only comment tasks and play-game tasks with a FREQUENCY or TIME trigger type are reported.
     * Tasks with any other trigger event or type are still marked as shown by the caller.
     */
    private fun reportTaskItemShow(task: Task) {
        if (task.triggerEvent == "COMMENT") { // 评论任务
            MissionReporter.reportCommentTaskShow(task)
        } else if (task.triggerEvent == "PLAY_GAME") { // 游戏任务

            if (task.triggerType == "FREQUENCY") { // 进游戏页任务
                MissionReporter.reportPlayGameTaskShow(task)
            } else if (task.triggerType == "TIME") { // 游戏时长任务
                MissionReporter.reportPlayTimeTaskShow(task)
            }
        }
    }


    /**
     * Load type 1 is used for the first load and the network-error retry. Load type 2 is used for
     * refreshes after claiming or signing in.
     */
    private fun initData(loadType: Int) {
        // 任务列表
        mViewModel.loadMissionCenter(loadType)
    }

    private fun goToFinishTask(task: Task) {
        // 完成任务
        mViewModel.trackTask(task, "gocomplete")

        // Only play-game tasks triggered by frequency open the category page. Every other
        // unqualified task opens home, and both pass "task" as the source.
        if (task.triggerEvent == "PLAY_GAME" &&
            task.triggerType == "FREQUENCY"
        ) {
            MainActivity.toCategory(this, "task")
        } else {
            MainActivity.toHome(this, "task")
        }
    }

    private fun observeViewModel() {

        // 任务列表
        mViewModel.missionResult.observe(this, Observer {

            val missionModels = it.data
            if (missionModels != null) {
                val signInModule = missionModels.task_center?.sign_in_module
                // When the sign-in module or its weekly tasks are missing, the weekly view and the
                // day-count text keep their previous content.
                if (signInModule != null) {
                    val weeklySignInTasks = signInModule.weekly_sign_in_tasks
                    if (weeklySignInTasks != null) {
                        mViewBinding.weeklySignInView.setWeeklySignInTask(weeklySignInTasks)
                        initSignDaysTv(weeklySignInTasks.cumulative_sign_in_count)
                    }
                }
                initDailyRecycleView(missionModels)
                updateSignInBtn()

                showDailyTask(missionModels)
            }

            // Page-show and sign-in-status reports are sent only for results carrying load type 1,
            // so reloads after a claim or sign-in do not repeat them.
            if (it.loadType == 1) {
                val missionModels = it.data
                val achievedTaskCount = missionModels?.task_center?.achievedTaskCount ?: 0
                MissionReporter.reportPageShow(achievedTaskCount)
                MissionReporter.reportSignInStatus(mViewModel.isSignedInToday(), mViewModel.getSignInReportParam())
            }
        })

        mViewModel.observeLoading(this, Observer {
            if (it) {
                mViewBinding.missionLoading.root.click()
            } else {
                mViewBinding.missionLoading.root.unClick()
            }
        })

        mViewModel.netError.observe(this, Observer {
            if (it) {
                mViewBinding.networkError.root.click()
            } else {
                mViewBinding.networkError.root.unClick()
            }
        })

        // 领取奖励
        mViewModel.receiveAwardResult.observe(this, Observer {
            // When handleRequestError returns true, the response was a failure and has already
            // been handled. A success with no tasks shows nothing and does not reload.
            if (it.handleRequestError(errorHandler)) return@Observer
            if (!it.data?.tasks.isNullOrEmpty()) {
                showSignInSuccess(this, getString(R.string.is_mission_receive_success), it.data?.tasks)
                initData(2)
            }
        })

        dailySignInViewModel.signInResult.observe(this, Observer {
            // A failed sign-in records its response code and stops, so no success dialog is shown
            // and no reload happens.
            if (it.handleRequestError(errorHandler)) {
                mViewModel.trackSignInFail(it.code)
                return@Observer
            }
            val tasks = it.data?.tasks
            showSignInSuccess(this, getString(R.string.is_mission_sign_in_success), tasks)

            mViewModel.trackSignInSuccess()
            initData(2)
        })

        dailySignInViewModel.loadingState.observe(this, Observer {

            if (it) {
                mViewBinding.progressWheel.click()
            } else {
                mViewBinding.progressWheel.unClick()
            }
        })
    }

    private fun showDailyTask(missionModels: MissionModel) {
        val dailyTasks = buildTaskList(missionModels.task_center)

        // No list is submitted on this path, so the adapter's onListChange does not run here. The
        // scroll limit is recomputed directly instead, once the group change has been laid out.
        if (dailyTasks.isEmpty()) {
            mViewBinding.groupDailyTask.unClick()
            mViewBinding.groupDailyTask.post {
                calculateMaxScrollDistance()
            }
        } else {
            mViewBinding.groupDailyTask.click()
            dailyTaskAdapter.submitList(dailyTasks)
        }
    }

    /**
     * Takes one representative play-module task plus all daily-module tasks, then orders
     * everything by status. For example, play tasks [RECEIVED needing 3, UNQUALIFIED needing 5]
     * yield the UNQUALIFIED one. If both were RECEIVED, the one needing 5 would be picked.
     */
    private fun buildTaskList(taskCenter: MissionModel.TaskCenter?): MutableList<Task> {
        val taskList = ArrayList<Task>()

        val unFinishTask = taskCenter?.play_module?.tasks
        if (!unFinishTask.isNullOrEmpty()) {
            val sortedWith = unFinishTask.sortedWith(TaskStatusComparator())
            // Only when every play task is already received is the pick made by the largest
            // requiredTriggerNum instead of by status.
            val allReceived = sortedWith.all {
                it.taskStatus == "RECEIVED"
            }
            var firstTask = sortedWith
            if (allReceived) {
                val sortedTasks = sortedWith.sortedWith(RequiredTriggerComparator())
                firstTask = sortedTasks
            }
            taskList.add(firstTask[0])
        }
        val dailyTasks = taskCenter?.daily_module?.tasks
        if (dailyTasks != null) {
            taskList.addAll(dailyTasks)
        }
        // The sort is stable, so tasks with equal status keep their server order. Unclaimed tasks
        // come first, then unqualified, then received, then any other status.
        if (taskList.size > 1) {
            taskList.sortWith(TaskOrderComparator())
        }
        return taskList
    }

    /**
     * Ranks in descending order: UNCLAIMED 3, UNQUALIFIED 2, RECEIVED 1, anything else or null 0.
     * Arguments are compared in reverse order so that higher ranks sort first.
     */
    class TaskStatusComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            val task1 = (o1 as Task)
            val task2 = (o2 as Task)
            return statusRank(task2.taskStatus).compareTo(statusRank(task1.taskStatus))
        }

        private fun statusRank(status: String?): Int {
            return when (status) {
                "UNQUALIFIED" -> {
                    2
                }

                "UNCLAIMED" -> {
                    3
                }

                "RECEIVED" -> {
                    1
                }

                else -> 0
            }
        }
    }

    /**
     * Sorts by requiredTriggerNum in descending order. compareValues treats null as smaller than
     * any value, so tasks without a number go last.
     */
    class RequiredTriggerComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            val task1 = (o1 as Task)
            val task2 = (o2 as Task)
            return compareValues(task2.requiredTriggerNum, task1.requiredTriggerNum)
        }
    }

    /**
     * Uses the same status ranking as TaskStatusComparator and is applied to the whole merged
     * list.
     */
    class TaskOrderComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            val task1 = (o1 as Task)
            val task2 = (o2 as Task)
            return statusRank(task2.taskStatus).compareTo(statusRank(task1.taskStatus))
        }

        private fun statusRank(status: String?): Int {
            return when (status) {
                "UNQUALIFIED" -> {
                    2
                }

                "UNCLAIMED" -> {
                    3
                }

                "RECEIVED" -> {
                    1
                }

                else -> 0
            }
        }
    }

    /**
     * Gap between the list's bottom and the scroll viewport's bottom with the view at the top,
     * from window coordinates plus the current scroll offset. For example, a viewport ending at
     * 1800 and a list ending at 2300 gives 500. Zero or less means the content fits, so the view
     * is reset to the top.
     */
    private fun calculateMaxScrollDistance() {
        val location = IntArray(2)
        mViewBinding.layoutScroll.getLocationInWindow(location)
        val y1 = location[1] + mViewBinding.layoutScroll.height
        mViewBinding.rvDailyTaskList.getLocationInWindow(location)
        val y2 = location[1] + mViewBinding.rvDailyTaskList.height
        // Adding scrollY makes the result independent of the current scroll position, because both
        // window positions shift equally as the content scrolls.
        maxVerticalScrollDistance = y2 - y1 + mViewBinding.layoutScroll.scrollY
        Log.d("BaseActivity", "calculateMaxScrollDistance: dis=$maxVerticalScrollDistance")
        if (maxVerticalScrollDistance <= 0) {
            mViewBinding.layoutScroll.scrollTo(0, 0)
        }
    }

    /**
     * Once the user has signed in today, the button is disabled, dimmed to 0.3 alpha and
     * relabelled. Otherwise it is enabled at full opacity.
     */
    private fun updateSignInBtn() {
        val resourceId = if (mViewModel.isSignedInToday()) {
            mViewBinding.layoutDailySignIn.isEnabled = false
            mViewBinding.layoutDailySignIn.alpha = 0.3f
            R.string.is_mission_done_sign_in
        } else {
            mViewBinding.layoutDailySignIn.isEnabled = true
            mViewBinding.layoutDailySignIn.alpha = 1f
            R.string.is_mission_sign_in
        }
        mViewBinding.tvSignIn.setText(resourceId)
    }

    /**
     * 每日签到
     */
    private fun initDailyRecycleView(data: MissionModel?) {
        val signInTasks = data?.task_center?.sign_in_module?.daily_sign_in_tasks
        // A null or empty list leaves the adapter's previous sign-in tasks in place.
        if (!signInTasks.isNullOrEmpty()) {
            dailySignInAdapter.setTasks(signInTasks)
        }
    }

    private fun initSignDaysTv(signDays: Int) {
        val headerDays = getString(R.string.is_mission_header_days, signDays)
        val spannable = SpannableString(headerDays)
        // Colors the text from index 6 up to, but not including, the last character of the
        // formatted string.
        spannable.setSpan(
            ForegroundColorSpan(
                getColorCompat(
                    R.color.is_ad_coupon_color
                )
            ),
            6,
            spannable.length - 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        mViewBinding.isHeaderDaysTv.text = spannable
    }

    private fun showRuleDialog() {
        val response = mViewModel.missionResult.value
        // With no loaded result or an empty description, the rule button does nothing beyond the
        // click report made by its caller.
        val ruleString = response?.data?.task_center?.desc ?: ""
        if ("" == ruleString) {
            return
        }

        // The dialog can only be closed through its own controls, not with back or an outside
        // touch. Its dismissal is reported through the listener, and its display is reported after
        // show.
        RuleDialog.create(this).run {
            setCancelableByBack(false)
            setCancelableOutside(false)
            setContent(ruleString)
            setOnDismissListener {
                MissionReporter.reportRuleDialogDismiss()
            }
            show()
        }
        MissionReporter.reportRuleDialogShow()
    }

    override fun onBackPressed() {
        // When this activity is alone in its task, the mine page is launched before finishing, so
        // back leads there instead of out of the app's task. The back click is reported after
        // super.onBackPressed.
        if (isTaskRoot) {
            MainActivity.toMinePage(this, "task")
        }
        super.onBackPressed()
        val achievedTaskCount = mViewModel.missionResult.value?.data?.task_center?.achievedTaskCount ?: 0
        MissionReporter.reportClick(achievedTaskCount, "back")
    }
}
