/*
 * Registers itself on the given owner's lifecycle when constructed and unregisters when that owner
 * is destroyed. attach only stores the fiction, replacing any earlier one, and the other lifecycle
 * callbacks take no action.
 */
package com.ss.union.interactstory.ui.floatingnew

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.union.model.core.Fiction

/**
 * 悬浮任务管理器
 *
 * @properties mLifecycleOwner 在页面的生命周期中注册
 *
 */
class VirtualFloatingManager(private val mLifecycleOwner: LifecycleOwner) : DefaultLifecycleObserver {

    private var mFiction: Fiction? = null

    init {
        mLifecycleOwner.lifecycle.addObserver(this)
    }

    fun attach(fiction: Fiction?) {
        mFiction = fiction
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removing the observer here ends the link to that owner's lifecycle once it is destroyed.
        owner.lifecycle.removeObserver(this)
    }
}
