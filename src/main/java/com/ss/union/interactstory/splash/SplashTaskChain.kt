/*
 * Builds the splash screen's fixed task sequence and reports how it ended. Tasks run in order:
 * privacy, splash presenter, a bridge that fires secondAction, guide fiction prefetch, then device
 * login. Once the queue drains with NEXT, firstAction runs and the account type and show time are
 * reported; any other result exits the app. Lifecycle callbacks add up the time the activity spent
 * resumed, for the show-time report.
 */
package com.ss.union.interactstory.splash

import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.agilelogger.ALog
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.core.appinfo.ActivityTracker
import com.ss.union.interactstory.splash.task.ActionResult
import com.ss.union.interactstory.splash.task.BaseSplashTask
import com.ss.union.interactstory.splash.task.PrivacyTask
import com.ss.union.interactstory.splash.task.TaskAction
import com.ss.union.interactstory.utils.EventUtils

/**
 * 加载在闪屏页的事件链
 */
class SplashTaskChain(private val mActivity: BaseActivity) : TaskNodeBase(), DefaultLifecycleObserver {
    private var secondAction: TaskAction? = null
    private var firstAction: TaskAction? = null

    private var resumeTime = 0L
    private var showDuration = 0L

    init {
        enqueue(PrivacyTask(mActivity))
        enqueue(SplashPresenter(mActivity))
        // Runs after the second task and calls runNext even when secondAction is unset.
        enqueue(object : BaseSplashTask() {
            override fun execute(lastActionResult: ActionResult) {
                val action = secondAction
                action?.execute(lastActionResult)
                runNext()
            }
        })
        enqueue(GuideFictionTask(mActivity))
        enqueue(DeviceLoginTask(mActivity))
        setTaskAction(object : TaskAction {
            override fun execute(lastActionResult: ActionResult) {
                // Reached when the queue empties or a task reports EXCEPTION, because TaskNodeBase
                // skips the remaining tasks in that case.
                if (lastActionResult == ActionResult.NEXT) {
                    val action = firstAction
                    action?.execute(lastActionResult)
                    reportAccountType()
                    reportShowTime()
                } else {
                    ActivityTracker.getInstance().exitApp()
                }
            }
        })

    }

    /**
     * The observer is added after the chain starts. If the activity is already resumed, Lifecycle
     * replays onResume at once, so timing starts from registration.
     */
    override fun next() {
        super.next()
        this.mActivity.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        resumeTime = SystemClock.uptimeMillis()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Adds each resume-to-pause span; for example, 1500 ms and then 700 ms gives 2200.
        showDuration += SystemClock.uptimeMillis() - resumeTime
        resumeTime = 0L
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    private fun reportAccountType() {
        val appContext = AppContext.getInstance()
        val currentUser = appContext.currentUser
        val name = AppContext.getAccountTypeName()
        ALog.i("SplashActivity", "getAccountType:$name")
        EventUtils.reportAppStartState(name, currentUser?.money ?: 0)
    }


    /**
     * 设置闪屏页全部任务走完后的动作
     *
     * @param taskAction 动作
     */
    fun setFirstAction(taskAction: TaskAction) {
        firstAction = taskAction
    }

    /**
     * 设置闪屏页第二个步骤走完后的动作
     *
     * @param taskAction 动作
     */
    fun setSecondAction(taskAction: TaskAction) {
        secondAction = taskAction
    }

    private fun reportShowTime() {
        // Adds the span still open if the activity is resumed when the chain ends; 2200 ms is then
        // reported as "2.2" seconds.
        if (resumeTime != 0L) {
            showDuration += SystemClock.uptimeMillis() - resumeTime
        }
        try {
            val bundle = Bundle()
            bundle.putString("show_time", (showDuration * 1.0 / 1000).toString())
            EventUtils.reportBundle("flashscreen_show_end", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
