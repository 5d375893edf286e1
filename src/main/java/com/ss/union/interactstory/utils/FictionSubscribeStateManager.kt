/*
 * Keeps one shared LiveData of subscription state for each fiction id, so every page showing the
 * same fiction sees the same value. register creates the entry on first use and attaches a
 * lifecycle-bound observer, and setSubscribed pushes a new value to all observers of that id. When
 * an observed owner is destroyed, ids whose LiveData has no observers left are dropped.
 */
package com.ss.union.interactstory.utils

import android.util.Log
import android.util.LongSparseArray
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ss.union.model.core.Fiction

/**
 * 订阅状态管理，支持多页面订阅状态同步
 * 目前是直接存储liveData进行订阅状态同步的方式，在onDestroy时候进行liveData的清理
 * */
object FictionSubscribeStateManager : DefaultLifecycleObserver {
    private val liveDataMap = LongSparseArray<MutableLiveData<Boolean>>()

    /**
     * 注册订阅状态变化监听
     * */
    fun register(
        fiction: Fiction,
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Boolean>
    ) {
        Log.d(TAG, "register: fictionId=${fiction.id}")
        // The starting value comes from the first fiction registered for this id; later
        // registrations reuse the entry and ignore their own isSubscribed.
        var liveData = liveDataMap[fiction.id]
        if (liveData == null) {
            Log.d(TAG, "register: create LiveData for fiction=${fiction.id}")
            liveData = MutableLiveData(fiction.isSubscribed)
            liveDataMap.put(fiction.id, liveData)
        }
        liveData.observe(lifecycleOwner, observer)
    }

    /**
     * 反注册订阅状态变化监听
     * */
    fun unregister(id: Long, observer: Observer<Boolean>) {
        liveDataMap[id]?.removeObserver(observer)
    }


    /**
     * 设置当前订阅状态，并通知所有订阅
     * */
    fun setSubscribed(id: Long, isSubscribed: Boolean) {
        // An id that was never registered, or has already been cleared, has no entry, so nothing
        // is sent. LiveData requires value to be set on the main thread.
        liveDataMap[id]?.value = isSubscribed
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Posted: the destroyed page's fragments drop their observers only after this event.
        ThreadUtils.post { clearDataIfNeed() }
    }

    /**
     * 清理liveDataMap中没有活动订阅的Data
     * */
    private fun clearDataIfNeed() {
        // Ids are collected first and removed afterwards, because removing inside the index loop
        // would shift later entries and skip some of them.
        val toRemoveIds = mutableListOf<Long>()
        for (index in 0 until liveDataMap.size()) {
            val id = liveDataMap.keyAt(index)
            val mutableLiveData = liveDataMap.valueAt(index)
            // Any registered observer keeps the entry, so pages that are merely stopped still
            // receive later updates.
            if (!mutableLiveData.hasObservers()) {
                toRemoveIds.add(id)
            }
        }

        toRemoveIds.forEach {
            liveDataMap.remove(it)
        }
        Log.d(TAG, "clearDataIfNeed: 清理后的size=${liveDataMap.size()}")
    }

    private const val TAG = "FictionSubscribeUtil"
}
