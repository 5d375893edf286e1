/*
 * Fetches the read-task model over the network, with at most one request in flight, and publishes
 * the result through LiveData. When a request completes, it emits the task list, then derives two
 * one-shot events from it: the first task not yet rewarded and the first task still unqualified.
 * The held disposable also acts as the in-flight flag, so completion or destroy() must dispose it
 * before a new fetch can start.
 */
package com.ss.union.interactstory.ui.floatingnew.task

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.ss.union.interactstory.base.viewmodel.SingleLiveEvent
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.model.taskcenter.ReadTaskModel
import com.ss.union.model.taskcenter.Task
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

import io.reactivex.disposables.Disposable

class TasksRepository : DefaultLifecycleObserver {

    /**
     * Not null and not disposed only while a request is running; geReadTask checks it to skip
     * duplicate calls.
     */
    private var mTasksDisposable: Disposable? = null
    val readTaskModel = MutableLiveData<ReadTaskModel.PlayModel>()
    val mTasksEvent = SingleLiveEvent<List<Task>>()
    val mUnRewordTask = SingleLiveEvent<Task>()
    val mUnCompletedTask = SingleLiveEvent<Task>()

    fun geReadTask() {
        // 请求进行中时不重复请求
        mTasksDisposable?.takeIf { !it.isDisposed }?.run {
            return
        }
        ISInterfaceProvider.getInterface().readTask
            .compose(RxSchedulers.transformer())
            .subscribe(object : ResponseObserver<ISResponse<ReadTaskModel>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept here so both the in-flight check and destroy() can see the running
                    // request.
                    mTasksDisposable = d
                }

                override fun onSuccess(response: ISResponse<ReadTaskModel>) {
                    if (response.data?.playModel != null) {
                        readTaskModel.value = response.data!!.playModel!!
                    } else {
                        // Writing the current value back makes LiveData notify active observers
                        // again, even when no new model arrived.
                        readTaskModel.value = readTaskModel.value
                    }
                }

                override fun onFail(e: NetException) {
                    readTaskModel.value = readTaskModel.value
                }

                override fun onComplete() {
                    mTasksEvent.value = readTaskModel.value?.tasks
                    // Both finders read mTasksEvent, so it must be set first.
                    findUnRewordTask()
                    findUnCompletedTask()
                    mTasksDisposable?.takeIf { !it.isDisposed }?.run { dispose() }
                }
            })
    }

    private fun findUnRewordTask() {
        // Any status other than RECEIVED counts as not yet rewarded; a null task list leaves null
        // in the event.
        val task = mTasksEvent.value?.firstOrNull { it.taskStatus != "RECEIVED" }
        mUnRewordTask.value = task
    }

    private fun findUnCompletedTask() {
        // Only the exact status UNQUALIFIED matches; if no task matches, null is posted.
        val task = mTasksEvent.value?.firstOrNull { it.taskStatus == "UNQUALIFIED" }
        mUnCompletedTask.value = task
    }

    fun destroy() {
        mTasksDisposable?.takeIf { !it.isDisposed }?.run { dispose() }
    }
}
