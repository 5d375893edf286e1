/*
 * Holds one process-wide sign-in flag in LiveData, created on the first getInstance call and
 * returned from then on. View models write it with setRedPoint, and screens observe it with a
 * lifecycle owner.
 */
package com.ss.union.interactstory.mine.task

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 任务红点管理器
 */
class TaskRedPointManager private constructor() {
    // 是否已经完成签到
    private val redPointState = MutableLiveData<Boolean>()
    
    fun setRedPoint(isSigned: Boolean) {
        // Uses the value setter, so this must be called on the main thread.
        redPointState.value = isSigned
    }
    
    fun observeRedPoint(lifecycleOwner: LifecycleOwner, observer: Observer<in Boolean>) {
        redPointState.observe(lifecycleOwner, observer)
    }
    
    fun isRedPoint(): Boolean {
        return redPointState.value ?: true
    }
    
    companion object {
        private val instanceLazy: Lazy<TaskRedPointManager> = lazy {
            TaskRedPointManager()
        }
        
        @JvmStatic
        fun getInstance(): TaskRedPointManager {
            return instanceLazy.value
        }
    }
    
}
