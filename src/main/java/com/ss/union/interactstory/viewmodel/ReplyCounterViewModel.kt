/*
 * Holds a reply count in LiveData that starts at 0, can be set from any thread, and is stepped by
 * one on the main thread.
 */
package com.ss.union.interactstory.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.common.utility.ThreadUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class ReplyCounterViewModel : ViewModel() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

    }

    val counter = MutableLiveData<Int?>()

    init {
        if (ThreadUtils.isMainThread()) {
            counter.value = 0
        } else {
            // Off the main thread the 0 is posted, so the value stays null until the main thread
            // delivers it.
            counter.postValue(0)
        }
    }

    fun setCounter(number: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(number), this, quickRedirect, false, 11344).isSupported) return
        if (ThreadUtils.isMainThread()) {
            counter.value = number
        } else {
            counter.postValue(number)
        }
    }

    fun increment() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 11346).isSupported) return
        // This uses setValue, so it must run on the main thread. A count of 3 becomes 4, and a
        // null count stays null.
        counter.value = counter.value?.inc()
    }

    fun decrement() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 11345).isSupported) return
        counter.value = counter.value?.dec()
    }
}
