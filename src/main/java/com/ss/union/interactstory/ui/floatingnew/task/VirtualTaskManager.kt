/*
 * Single shared coordinator that starts a read-task fetch whenever a fiction screen opens and ties
 * the repository's request to the screens that use it. Each opening owner is added as a lifecycle
 * observer and recorded by hash code. Resume and pause flip a flag, and destroy removes the owner,
 * disposing the pending request only when no recorded owner remains.
 */
package com.ss.union.interactstory.ui.floatingnew.task

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.ss.union.interactstory.ui.floatingnew.PauseCountDownTimer
import com.ss.union.model.core.Fiction
import com.ss.union.model.taskcenter.Task

class VirtualTaskManager private constructor() : DefaultLifecycleObserver {

    private val mTasksRepository = TasksRepository()

    // 是否ready
    private var mUnRewordTaskReady = false
    private var mmUnCompletedTaskReady = false

    // 计时
    private var mTaskCountDown: PauseCountDownTimer? = null
    private val mCountDownInterval: Long = 1000
    private var mIsResume = false

    /**
     * Hash codes of owners that called fictionOpened and are not yet destroyed; an empty set means
     * no screen still needs the request.
     */
    private var mLifecycleOwnersSet = HashSet<Int>()

    private object Holder {
        val holder = VirtualTaskManager()
    }

    companion object {
        private val instance = Holder.holder

        fun getInstance(): VirtualTaskManager {
            return instance
        }

    }


    fun fictionOpened(lifecycleOwner: LifecycleOwner, fiction: Fiction) {
        mIsResume = lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED
        // Removing before adding keeps a single registration when the same owner opens a fiction
        // twice.
        lifecycleOwner.lifecycle.removeObserver(this)
        lifecycleOwner.lifecycle.addObserver(this)
        mLifecycleOwnersSet.add(lifecycleOwner.hashCode())
        mTasksRepository.geReadTask()
        // These observers are bound to the owner's lifecycle, so LiveData drops them when that
        // owner is destroyed.
        mTasksRepository.mUnRewordTask.observe(lifecycleOwner, object : Observer<Task?> {
            override fun onChanged(task: Task?) {
            }
        })
        mTasksRepository.mUnCompletedTask.observe(lifecycleOwner, object : Observer<Task?> {
            override fun onChanged(task: Task?) = Unit
        })
    }

    override fun onResume(owner: LifecycleOwner) {
        mIsResume = true
    }

    override fun onPause(owner: LifecycleOwner) {
        mIsResume = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        mLifecycleOwnersSet.remove(owner.hashCode())
        if (mLifecycleOwnersSet.isEmpty()) {
            // Runs only once the last tracked owner is destroyed.
            mTasksRepository.destroy()
        }
    }

    fun onResume(lifecycleOwner: LifecycleOwner, fiction: Fiction) {

    }

    fun stopTimer() {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
