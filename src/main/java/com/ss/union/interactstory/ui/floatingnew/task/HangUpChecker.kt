/*
 * HangUpChecker is a single shared instance that is also the Runnable it schedules. fictionOpen
 * records each owner's fiction and observes that owner. It then starts a five-minute delayed run
 * through ThreadUtils, or cancels it for video works. onPause drops the pending run but keeps
 * mStartTimeMillis. onResume reschedules only the time still left, measured from that start, so
 * paused time still counts. When the run fires, it marks a hang-up and stops the
 * VirtualTaskManager timer until reTimeKeep is called.
 */
package com.ss.union.interactstory.ui.floatingnew.task

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.union.interactstory.utils.ThreadUtils
import com.ss.union.model.core.Fiction
import java.util.concurrent.TimeUnit

/**
 * @description:
 * 挂机检测：打开作品后开始计时，超过 mHangUpTotalTime 仍未重新计时，则视为挂机并停止虚拟任务的计时器；
 * 视频类作品不计时。
 */
class HangUpChecker private constructor() : DefaultLifecycleObserver, Runnable {
    /**
     * 使用Hash，不持有生命周期引用
     */
    private var mLifecycleOwnersSet = HashSet<Int>()

    private var mIsHangUp = false
    private var mStartTimeMillis: Long = 0

    private val mHangUpTotalTime: Long = TimeUnit.MINUTES.toMillis(5)


    /**
     * Clearing mStartTimeMillis makes onPause and onResume skip rescheduling while mIsHangUp stays
     * true.
     */
    override fun run() {
        mStartTimeMillis = 0L
        mIsHangUp = true
        VirtualTaskManager.getInstance().stopTimer()
    }

    private object Holder {
        val holder = HangUpChecker()
    }

    companion object {
        val instance: HangUpChecker = Holder.holder
    }

    fun isHangUp(): Boolean {
        return mIsHangUp
    }

    private var mFictionMap = HashMap<LifecycleOwner, Fiction>()

    private var mCurrentFiction: Fiction? = null

    fun fictionOpen(lifecycleOwner: LifecycleOwner, fiction: Fiction) {
        mFictionMap[lifecycleOwner] = fiction
        mCurrentFiction = fiction

        // Only hash codes are counted. onDestroy uses this set to tell when the last open owner is
        // gone.
        mLifecycleOwnersSet.add(lifecycleOwner.hashCode())
        lifecycleOwner.lifecycle.addObserver(this)

        // This checks the fiction just stored, so opening a video work cancels any pending run.
        if (needSuspendedChecker()) {
            cancelHangUpChecker()
        } else {
            reTimeKeep()
        }
    }

    /**
     * true：暂停挂机检测
     *
     */
    private fun needSuspendedChecker() = mCurrentFiction == null || mCurrentFiction!!.type == "VIDEO"

    /**
     * The pending run is removed before posting, so calling this again starts the five minutes
     * over from now instead of adding a second run.
     */
    fun reTimeKeep() {
        mIsHangUp = false
        stopTimeKeep()
        mStartTimeMillis = SystemClock.elapsedRealtime()
        ThreadUtils.postDelayed(this, mHangUpTotalTime)
    }

    private fun cancelHangUpChecker() {
        mIsHangUp = false
        mStartTimeMillis = 0
        stopTimeKeep()
    }

    private fun stopTimeKeep() {
        ThreadUtils.removeCallbacks(this)
    }


    /**
     * 恢复时按剩余时间继续计时
     *
     */
    override fun onResume(owner: LifecycleOwner) {
        // The current fiction switches to this owner's fiction. An owner that never went through
        // fictionOpen maps to null and is ignored.
        mCurrentFiction = mFictionMap[owner]
        if (mCurrentFiction == null) {
            return
        }
        if (mIsHangUp || mStartTimeMillis == 0L) {
            return
        }
        // Example: started at 0, paused at 2 min, resumed at 4 min gives 1 min left. Resuming at 6
        // min gives -1 min, so run fires at once.
        val leftTime = mHangUpTotalTime + mStartTimeMillis - SystemClock
            .elapsedRealtime()
        if (leftTime < 0) {
            run()
        } else {
            ThreadUtils.postDelayed(this, leftTime)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        // Only the pending run is removed. The start time is kept so onResume can work out what
        // remains.
        if (mIsHangUp || mStartTimeMillis == 0L) {
            return
        }
        stopTimeKeep()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * 不持有生命周期引用
     */
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        mFictionMap.remove(owner)
        mLifecycleOwnersSet.remove(owner.hashCode())

        // Destroying one of two open owners leaves timing running. Only the last one resets the
        // checker.
        if (mLifecycleOwnersSet.isEmpty()) {
            mCurrentFiction = null
            cancelHangUpChecker()
        }
    }
}
