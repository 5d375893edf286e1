/*
 * Runs the reading-reward countdown and the play-time certification reminder inside a floating
 * popup, and forwards menu clicks to the callback held by NormalFloatingViewControl.INSTANCE. Task
 * lists arrive through the readTaskModel LiveData and pass through taskStateChanged. That method
 * picks the first unclaimed and first counting task, shows one of them in the popup, restarts
 * countDownTimer for the remaining seconds and publishes a TasksEvent on mTaskLiveData. When a
 * countdown finishes, the task is marked UNCLAIMED and the same path runs again. pausedManually
 * and isHangUp are shared by the process-lifecycle observer, the hang-up timer and the manual
 * pause/resume methods. clear() stops every timer and removes the lifecycle observer; it runs on
 * detach and on a quality switch.
 */
package com.ss.union.interactstory.ui.floating

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import com.bd.ad.mira.floating.listener.LayerContract
import com.bytedance.common.utility.Logger
import com.ss.union.core.appinfo.ChannelInfo
import com.ss.union.core.appinfo.ActivityTracker
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.fragment.ManualPauseEvent
import com.ss.union.interactstory.base.fragment.ManualResumeEvent
import com.ss.union.interactstory.base.fragment.NotifyReportEvent
import com.ss.union.interactstory.certification.CertificationController
import com.ss.union.interactstory.certification.CertificationManager
import com.ss.union.interactstory.certification.flow.CertificationCallback
import com.ss.union.interactstory.databinding.IsFloatPopupViewBinding
import com.ss.union.interactstory.fiction.storyType
import com.ss.union.interactstory.ui.floating.utils.ISCountDownTimer
import com.ss.union.model.core.CertificationModel
import com.ss.union.model.taskcenter.ReadTaskModel
import com.ss.union.model.taskcenter.Task
import com.ss.union.net.model.ISResponse
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * ownerKey is attached to every ManualPauseEvent, ManualResumeEvent and NotifyReportEvent this
 * view posts.
 */
class NormalPopupView(context: Context, val ownerKey: Int) : FrameLayout(context) {

    companion object {
        const val TAG = "NormalPopupView"
        /**
         * Given in seconds and multiplied by 1000 when posted, so the reward notice carries 5000
         * ms.
         */
        const val REPORT_READ_TIME_TILL_5_SECOND_REWARD = 5L
        /**
         * Sentinel for both task indexes; it means no task of that kind exists or the pair was
         * discarded in initTaskIndex.
         */
        const val ILLEGAL_INDEX = -1
    }

    /**
     * Tick length for both timers, also used to convert trigger seconds to milliseconds in
     * countDown and to take one second (1000 / 1000) off mAuthCountDownTime per tick.
     */
    private val countDownIntervalMills = 1000L

    /**
     * 5 minutes, that is 300000 ms without a new line before counting is paused.
     */
    private val hangUpTotalTime = TimeUnit.MINUTES.toMillis(5)
    private val hangUpInterval = 1000L
    /**
     * Overwritten in init from floatMenuConfig; when false, the hang-up timer is never started,
     * paused or resumed.
     */
    private var enableHangUpCheck: Boolean = true

    internal val binding: IsFloatPopupViewBinding = DataBindingUtil.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.is_float_popup_view, this, true)
    private var countDownTimer: ISCountDownTimer? = null
    /**
     * While true, countDown builds a timer without starting it and onResume does not resume it;
     * init sets it to the negation of autoStartCountDown.
     */
    private var pausedManually = false
    /**
     * Set when the hang-up timer finishes and cleared by checkHangUp, so returning to the
     * foreground does not restart counting for an idle reader.
     */
    private var isHangUp = false

    internal var mTaskList: ArrayList<Task>? = null
    private var mCountDownTask: Task? = null
    /**
     * Index of the first UNQUALIFIED task whose timer is running, or ILLEGAL_INDEX; read by the
     * popup's tick updates and by every TasksEvent.
     */
    internal var mCountDownTaskIndex = ILLEGAL_INDEX
    private var mUnClaimedTaskIndex = ILLEGAL_INDEX

    /**
     * Remaining certification read time in seconds, decremented by one on each auth tick.
     */
    private var mAuthCountDownTime = 0L
    private var mAuthCountDownTimer: ISCountDownTimer? = null
    private var mCertificationModel: CertificationModel? = null

    /**
     * Registered on ProcessLifecycleOwner, so it reacts to the whole app going to background or
     * foreground, not to one activity. The auth timer is always paused and resumed, and the reward
     * and hang-up timers only when not manually paused.
     */
    private val defaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            mAuthCountDownTimer?.pause()
            if (pausedManually) return
            countDownPause(false)
            if (enableHangUpCheck) {
                hangUpCountDownTimer.pause()
            }
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            mAuthCountDownTimer?.resume()
            // A finished hang-up timer has already set pausedManually through
            // countDownPauseManually, so this check mainly logs the reason for staying paused.
            if (enableHangUpCheck && isHangUp) {
                Logger.d(TAG, "is hangup true, resume can't resume counting down")
                return
            }
            if (pausedManually) {
                Log.d(TAG, "onResume: 计时被手动暂停了，不用恢复")
                return
            }
            countDownResume(false)
            if (enableHangUpCheck) {
                hangUpCountDownTimer.resume()
            }
        }
    }

    /**
     * Hides the certification banner; posted with a 30000 ms delay by showCertificationTips and
     * removed in clear.
     */
    private val mDismissRunnable: Runnable = object : Runnable {
        override fun run() {
            binding.authLayout.visibility = View.GONE
        }
    }

    // Pauses the countdown once no new line has arrived for hangUpTotalTime
    private val hangUpCountDownTimer = object : ISCountDownTimer(hangUpTotalTime, hangUpInterval) {
        override fun onTick(millisUntilFinished: Long) {
            Logger.d(TAG, "hangUpCountDownTimer onTick $millisUntilFinished")
        }

        override fun onFinish() {
            Logger.d(TAG, "hangUpCountDownTimer onFinish ")
            if (enableHangUpCheck) {
                countDownPauseManually()
                isHangUp = true
            }
        }
    }

    /**
     * Created lazily, so no CertificationController exists unless an exit dialog or certify click
     * needs one.
     */
    private val mPlayerAuth: CertificationController by lazy {
        CertificationController(
            context,
            "player"
        )
    }

    /**
     * Shared with AwardMenuDialog so the dialog sees each tick's progress and status changes.
     */
    internal val mTaskLiveData = MutableLiveData<TasksEvent>()

    init {
        // Both flags use !!, so a null floatMenuConfig throws during construction.
        pausedManually =
            !NormalFloatingViewControl.INSTANCE.floatViewModel.floatMenuConfig?.autoStartCountDown!!
        enableHangUpCheck =
            NormalFloatingViewControl.INSTANCE.floatViewModel.floatMenuConfig?.enableHangUpCheck!!
        binding.isPopView.clickListener = object : FloatClickListener {
            override fun onClickMenu() {
                val callback = NormalFloatingViewControl.INSTANCE.onItemNewClickCallback
                callback?.onClickMenu()
            }

            override fun onClickPear(state: Boolean) {
                val callback = NormalFloatingViewControl.INSTANCE.onItemNewClickCallback
                callback?.onClickPear(state)
            }

            override fun onClickDanmuSwitch(state: Boolean) {
                val callback = NormalFloatingViewControl.INSTANCE.onItemNewClickCallback
                callback?.onClickDanmuSwitch(state)
            }

            override fun onClickDanmuSend() {
                val callback = NormalFloatingViewControl.INSTANCE.onItemNewClickCallback
                callback?.onClickDanmuSend()
            }

            override fun onClickFiction() {
                val callback = NormalFloatingViewControl.INSTANCE.onItemNewClickCallback
                callback?.onClickFiction()
            }

            override fun onClickQualitySwitch(isHighQuality: Boolean) {
                // Stops all timers and unregisters the lifecycle observer before the quality
                // switch, and reports 0 ms to the owner.
                clear()
                EventBus.getDefault()
                    .post(NotifyReportEvent(ownerKey, 0L))
                val callback = NormalFloatingViewControl.INSTANCE.onItemNewClickCallback
                callback?.onClickQualitySwitch(isHighQuality)
            }

            override fun onClickRewardBtn() {
                // No list has been received yet, so the reward dialog is not opened.
                if (mTaskList == null) {
                    return
                }
                onTaskListShowEvent()
                val dialog = AwardMenuDialog(context, mTaskLiveData)
                dialog.setItemClickListener(object : LayerContract {
                    override fun onDrawRewardClick(index: Int, itemId: Long) {
                    }

                    override fun onDrawRewardSuccess(index: Int, itemId: Long) {
                        // An index outside the list is ignored. Otherwise the task becomes
                        // RECEIVED and the pipeline reruns, which can promote the next task into
                        // the countdown.
                        val task = mTaskList?.getOrNull(index) ?: return
                        task.taskStatus = "RECEIVED"
                        Logger.d(TAG, "taskStatus:  ${task.taskStatus}")
                        taskStateChanged()
                    }
                    fun onHide() {
                    }
                })
                dialog.show()
            }

        }

        val readTaskModel = NormalFloatingViewControl.INSTANCE.floatViewModel.readTaskModel
        // The constructor context must be a FragmentActivity, otherwise this cast throws; the
        // observer lives as long as that activity.
        readTaskModel.observe(context as FragmentActivity, Observer<ISResponse<ReadTaskModel?>?> {
            if (it == null) {
                return@Observer
            }
            Logger.d(TAG, "readTaskModel: ${it.data?.playModel?.tasks}")
            handleGetReadTask(it)
        })

        val hasNewLine = NormalFloatingViewControl.INSTANCE.floatViewModel.hasNewLine
        // Any non-null value, false included, counts as activity and restarts the hang-up window.
        hasNewLine.observe(context, Observer<Boolean?> {
            if (it == null) return@Observer
            if (enableHangUpCheck) {
                Logger.d(TAG, "checkHangUp()")
                checkHangUp()
            }
        })

        // Added once per instance and removed only in clear.
        val lifecycle = ProcessLifecycleOwner.get().getLifecycle()
        lifecycle.addObserver(defaultLifecycleObserver)

        if (enableHangUpCheck) {
            hangUpCountDownTimer.start()
        }

        binding.authLayout.visibility = View.GONE

        initCertificationTips()
    }

    fun setFloatParams(params: ViewGroup.LayoutParams?) {
        if (params == null) return
        binding.isPopView.setLayoutParams(params)
    }

    private fun initCertificationTips() {
        mCertificationModel = CertificationManager.getCertification()
        // A null model or zero remaining time means no certification timer is created at all.
        mAuthCountDownTime = mCertificationModel?.remainingReadTime ?: 0
        if (mAuthCountDownTime == 0L) {
            return
        }
        mAuthCountDownTimer =
            object : ISCountDownTimer(Long.MAX_VALUE, countDownIntervalMills) {
                private var mTipsShowed = false
                private var mDialogShowed = false
                override fun onTick(millisUntilFinished: Long) {
                    mCertificationModel = CertificationManager.getCertification()
                    // If the certification disappears, for example after logout, counting stops
                    // for good.
                    if (mCertificationModel == null) {
                        mAuthCountDownTimer!!.stop()
                        return
                    }
                    mAuthCountDownTime -= countDownIntervalMills / 1000
                    if (mAuthCountDownTime < 300 && !mTipsShowed) {
                        mTipsShowed = true
                        showCertificationTips(mCertificationModel!!)
                    }
                    if (mAuthCountDownTime <= 0 && !mDialogShowed) {
                        mAuthCountDownTimer!!.stop()
                        mDialogShowed = true
                        showExitDialog(mCertificationModel!!)
                        FloatEventUtils.timeLimitedReachEvent(
                            NormalFloatingViewControl.INSTANCE.fiction,
                            mCertificationModel
                        )
                    }
                }

                override fun onFinish() {}
            }
        mAuthCountDownTimer!!.start()
    }

    private fun showExitDialog(model: CertificationModel) {
        // An uncertified user is sent to adult certification and the activity closes only on
        // error. A certified minor goes to external certification and the activity closes on
        // either result. Certified adults get no action.
        if (!model.isCertificated) {
            mPlayerAuth.setCallback(object : CertificationCallback {
                override fun onError(exception: Exception, model: CertificationModel?) {
                    val activity = ActivityTracker.getActivityFromContext(context)
                    activity?.finish()
                }

                override fun onSuccess(model: CertificationModel?) {}
            })
            mPlayerAuth.startAdultCertify()
        } else if (!mCertificationModel!!.isAdult) {
            mPlayerAuth.setCallback(object : CertificationCallback {
                override fun onSuccess(model: CertificationModel?) {
                    val activity = ActivityTracker.getActivityFromContext(context)
                    activity?.finish()
                }

                override fun onError(exception: Exception, model: CertificationModel?) {
                    val activity = ActivityTracker.getActivityFromContext(context)
                    activity?.finish()
                }
            })
            mPlayerAuth.startExternalCertify()
        }
    }

    private fun showCertificationTips(model: CertificationModel) {
        // Marquee scrolling needs single line, selected and focusable states together or the text
        // will not scroll.
        binding.isAuthTips.setEllipsize(TextUtils.TruncateAt.MARQUEE)
        binding.isAuthTips.setSingleLine(true)
        binding.isAuthTips.setSelected(true)
        binding.isAuthTips.setFocusable(true)
        binding.isAuthTips.setFocusableInTouchMode(true)
        if (!model.isCertificated) {
            FloatEventUtils.playTimeLimitedShow(
                NormalFloatingViewControl.INSTANCE.fiction, model
            )
            binding.authLayout.visibility = View.VISIBLE
            binding.confirmButton.setText(R.string.is_mine_certificate)
            binding.closeButton.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    FloatEventUtils.playTimeLimitedClick(
                        NormalFloatingViewControl.INSTANCE.fiction, model, true
                    )
                    binding.authLayout.visibility = View.GONE
                }
            })
            binding.confirmButton.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    FloatEventUtils.playTimeLimitedClick(
                        NormalFloatingViewControl.INSTANCE.fiction, model, false
                    )
                    binding.authLayout.visibility = View.GONE
                    mPlayerAuth.setCallback(null)
                    mPlayerAuth.startCertify()
                }
            })
            // The banner hides itself after 30 seconds if neither button is pressed.
            binding.confirmButton.postDelayed(mDismissRunnable, 30000)
        } else if (!model.isAdult) {
            FloatEventUtils.playTimeLimitedShow(
                NormalFloatingViewControl.INSTANCE.fiction, model
            )
            // Minors see the banner with a blank confirm button; only the close button gets a
            // listener here.
            binding.authLayout.visibility = View.VISIBLE
            binding.confirmButton.setText("")
            binding.closeButton.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View) {
                    FloatEventUtils.playTimeLimitedClick(
                        NormalFloatingViewControl.INSTANCE.fiction, model, true
                    )
                    binding.authLayout.visibility = View.GONE
                }
            })
            binding.confirmButton.postDelayed(mDismissRunnable, 30000)
        }
    }

    /**
     * Restarts the five-minute idle window and resumes counting, posting a ManualResumeEvent on
     * every new line even if nothing was paused.
     */
    private fun checkHangUp() {
        hangUpCountDownTimer.stop()
        hangUpCountDownTimer.start()
        isHangUp = false
        countDownResumeManually()
    }

    private fun handleGetReadTask(ttReadTaskModel: ISResponse<ReadTaskModel?>?) {
        // stop countdown
        countDownTimer?.stop()
        // The running countdown is stopped first. A list that is not an ArrayList casts to null,
        // and taskStateChanged then returns early, leaving the countdown stopped.
        mTaskList = ttReadTaskModel?.data?.playModel?.tasks as? ArrayList<Task>
        taskStateChanged()
    }

    /**
     * The order matters: the indexes must be set before the trigger fix-up uses them, and
     * mCountDownTask must be set before doCountDownIfNeeded reads it. The event is published after
     * the timers are settled.
     */
    internal fun taskStateChanged() {
        if (mTaskList == null) {
            return
        }
        initTaskIndex()
        updateCurrentTaskTriggerNum()
        showTaskInfoInMenu()
        doCountDownIfNeeded()
        stopTimerIfNeeded()
        mTaskLiveData.value = TasksEvent(mTaskList!!, mCountDownTaskIndex)
    }

    private fun stopTimerIfNeeded() {
        if (mCountDownTaskIndex == ILLEGAL_INDEX) {
            countDownTimer?.stop()
            hangUpCountDownTimer.stop()
        }
    }

    private fun findFirstUnClaimedTaskIndex(): Int {
        mTaskList?.let {
            it.forEachIndexed { index, task ->
                if (task.taskStatus == "UNCLAIMED") {
                    return index
                }
            }
        }
        return ILLEGAL_INDEX
    }

    private fun findFirstCountdownTaskIndex(): Int {
        mTaskList?.let {
            it.forEachIndexed { index, task ->
                if (task.taskStatus == "UNQUALIFIED") {
                    return index
                }
            }
        }
        return ILLEGAL_INDEX
    }

    private fun initTaskIndex() {
        mUnClaimedTaskIndex = findFirstUnClaimedTaskIndex()
        mCountDownTaskIndex = findFirstCountdownTaskIndex()
        // 如果第一个可领取奖励在第一个待解锁奖励之后，移除这个倒计时任务和待领取奖励
        if (mCountDownTaskIndex != ILLEGAL_INDEX && mUnClaimedTaskIndex >= mCountDownTaskIndex) {
            mUnClaimedTaskIndex = ILLEGAL_INDEX
            mCountDownTaskIndex = ILLEGAL_INDEX
        }
    }

    private fun showTaskInfoInMenu() {
        // When both exist, the unclaimed task is shown in preference to the counting one.
        if (this.mTaskList == null || (mUnClaimedTaskIndex == ILLEGAL_INDEX && this.mCountDownTaskIndex == ILLEGAL_INDEX)) {
            binding.isPopView.setBindTask(null, ILLEGAL_INDEX)
            return
        }
        val taskList = mTaskList!!
        if (mUnClaimedTaskIndex == ILLEGAL_INDEX) {
            binding.isPopView.setBindTask(taskList[mCountDownTaskIndex], mCountDownTaskIndex)
        } else {
            binding.isPopView.setBindTask(taskList[mUnClaimedTaskIndex], mUnClaimedTaskIndex)
        }
    }

    private fun updateCurrentTaskTriggerNum() {
        mCountDownTask = null
        if (mCountDownTaskIndex == ILLEGAL_INDEX) {
            return
        }
        mCountDownTask = mTaskList?.getOrNull(mCountDownTaskIndex) ?: return
        // Example: the previous task requires 60 and the current one, requiring 120, records 30.
        // It is raised to 60, so the countdown covers 60 seconds instead of 90.
        if (mCountDownTaskIndex > 0) {
            val preTaskCompleted = mTaskList!![mCountDownTaskIndex - 1]
            // 如果上一个任务已经完成，但是当前任务currentTriggerNum < preTaskCompleted.requiredTriggerNum,
            // 则修正currentTriggerNum
            if (mCountDownTask!!.currentTriggerNum < preTaskCompleted.requiredTriggerNum) {
                mCountDownTask!!.currentTriggerNum = preTaskCompleted.requiredTriggerNum
            }
        }
    }

    private fun doCountDownIfNeeded() {
        if (mCountDownTask == null) {
            return
        }
        Logger.d(TAG, "${mCountDownTask!!.requiredTriggerNum} | ${mCountDownTask!!.currentTriggerNum}")
        // Trigger numbers are seconds; 120 - 60 gives countDown(60), which is a 60000 ms timer.
        countDown((mCountDownTask!!.requiredTriggerNum - mCountDownTask!!.currentTriggerNum).toLong())
    }

    /**
     * withAuth is true only on the manual paths; the lifecycle observer pauses and resumes the
     * auth timer itself.
     */
    private fun countDownPause(withAuth: Boolean) {
        if (withAuth) mAuthCountDownTimer?.pause()
        countDownTimer?.pause()
    }

    private fun countDownResume(withAuth: Boolean) {
        if (withAuth) mAuthCountDownTimer?.resume()
        // With no counting task, the old timer is left paused rather than resumed.
        if (mCountDownTaskIndex == ILLEGAL_INDEX) {
            return
        }
        countDownTimer?.resume()
    }

    /**
     * The pause event is posted even when already paused; only the timer work is skipped.
     */
    fun countDownPauseManually() {
        EventBus.getDefault()
            .post(ManualPauseEvent(ownerKey))
        if (pausedManually) {
            return
        }
        countDownPause(true)
        pausedManually = true
    }

    fun countDownResumeManually() {
        EventBus.getDefault()
            .post(ManualResumeEvent(ownerKey))
        if (!pausedManually) {
            return
        }
        countDownResume(true)
        pausedManually = false
    }

    private fun countDown(remainMills: Long) {
        // Example: 60 remaining seconds become 60000 ms, and the popup gets that full value before
        // the first tick.
        val mills = remainMills * countDownIntervalMills
        binding.isPopView.onTickNotify(mCountDownTaskIndex, mills)
        countDownTimer?.stop()
        countDownTimer =
            object : ISCountDownTimer(mills, countDownIntervalMills) {
                var hadNotify: Boolean = false
                override fun onTick(millisUntilFinished: Long) {
                    val task = mCountDownTask ?: return
                    if (mCountDownTaskIndex == ILLEGAL_INDEX) return
                    // Progress is rebuilt from the required total: required 120 with 59000 ms left
                    // gives (120000 - 59000) / 1000 = 61.
                    task.currentTriggerNum =
                        ((1000 * task.requiredTriggerNum - millisUntilFinished) / 1000).toInt()
                    mTaskList?.apply {
                        this[mCountDownTaskIndex] = task
                        mTaskLiveData.value = TasksEvent(this, mCountDownTaskIndex)
                    }
                    Logger.d(TAG, "onTick: ${task.currentTriggerNum} | $millisUntilFinished")
                    binding.isPopView.onTickNotify(mCountDownTaskIndex, millisUntilFinished)
                    // hadNotify belongs to this timer instance, so each new countdown can post the
                    // five-second notice once.
                    if (millisUntilFinished <= 5000 && !hadNotify) {
                        EventBus.getDefault()
                            .post(NotifyReportEvent(ownerKey, REPORT_READ_TIME_TILL_5_SECOND_REWARD * 1000))
                        hadNotify = true
                        Logger.d(TAG, "onTick OnNotifyReportEvent")
                    }
                }

                override fun onFinish() {
                    val task = mCountDownTask ?: return
                    Logger.d(TAG, "countDown() onFinish")
                    // The pipeline reruns with the finished task as UNCLAIMED. Example:
                    // [UNCLAIMED, UNQUALIFIED] gives unclaimed 0 and countdown 1, so the popup
                    // shows the reward while the next task starts counting.
                    task.taskStatus = "UNCLAIMED"
                    if (!ChannelInfo.isMomoyuChannel()) {
                        onTaskItemShowEvent(task)
                    }
                    taskStateChanged()
                }
            }
        // When manually paused, the timer exists but stays idle until countDownResumeManually
        // resumes it.
        if (!pausedManually) {
            countDownTimer!!.start()
        }
    }

    internal fun onTaskListShowEvent() {
        mTaskList?.let {
            for(item in it) {
                onTaskItemShowEvent(item)
            }
        }
    }

    internal fun onTaskItemShowEvent(completedTask: Task) {
        FloatEventUtils.onFloatRewardShowEvent(
            NormalFloatingViewControl.INSTANCE.fiction.id,
            completedTask.requiredTriggerNum.toLong(),
            if ("UNQUALIFIED" == completedTask.taskStatus) "countdown" else if ("UNCLAIMED" == completedTask.taskStatus) "receive" else if ("RECEIVED" == completedTask.taskStatus) "received" else "",
            NormalFloatingViewControl.INSTANCE.fiction.storyType
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clear()
    }

    /**
     * Safe to call more than once; the only extra work is a log line and repeated stop calls.
     */
    fun clear() {
        Log.d(TAG, "clear: ")
        if (mAuthCountDownTimer != null) {
            mAuthCountDownTimer!!.stop()
            binding.confirmButton.removeCallbacks(mDismissRunnable)
        }
        countDownTimer?.stop()
        countDownTimer = null
        hangUpCountDownTimer.stop()
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(defaultLifecycleObserver)
    }

    /**
     * tasks is the same mutable list held in mTaskList, not a copy, so later ticks change what
     * earlier events point to.
     */
    class TasksEvent(val tasks: List<Task>, val countDownTaskIndex: Int)
}
