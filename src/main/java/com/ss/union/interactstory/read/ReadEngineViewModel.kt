/*
 * Holds the realtime prompt state for reading: an on/off flag for each node, stored through
 * AppContext, and a LiveData of prompts fetched from the service. setNodeId loads the stored flag
 * for a node, and later calls to setPromptEnabled save under that node id. loadRealtimePrompts
 * fills the LiveData on the main thread.
 */
package com.ss.union.interactstory.read

import androidx.lifecycle.MutableLiveData
import com.ss.android.agilelogger.ALog
import com.ss.union.core.AppContext
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.model.plot.RealTimePromptsResponse
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

/**
 * 关于实时提示
 */
class ReadEngineViewModel(isInterface: ISInterface) : InteractViewModel(isInterface) {
    private var promptEnabled: Boolean = false
    /**
     * Starts at 0, so calling setPromptEnabled before setNodeId saves the flag under id 0.
     */
    private var nodeId: Long = 0
    val promptsLiveData = MutableLiveData<List<RealTimePromptsResponse.RealtimePrompt>>()

    /**
     * True only when a list has been posted and that list is not empty.
     */
    fun hasRealtimePrompts(): Boolean =
        promptsLiveData.value?.isNotEmpty() == true

    fun isPromptEnabled(): Boolean {
        return promptEnabled
    }

    fun setPromptEnabled(promptEnabled: Boolean) {
        this.promptEnabled = promptEnabled
        AppContext.getInstanceOrDefault().setFictionShowPrompt(nodeId, promptEnabled)
    }

    fun setNodeId(nodeId: Long) {
        this.nodeId = nodeId
        // Reads the stored flag for the new node and passes it through setPromptEnabled, so the
        // field and the store agree.
        setPromptEnabled(AppContext.getInstanceOrDefault().isFictionShowPrompt(nodeId))
    }

    fun loadRealtimePrompts(promptNodeId: Long) {
        // ioToMain runs the request off the main thread and delivers callbacks on the main thread,
        // so assigning .value directly is allowed.
        service.getRealtimePrompts(promptNodeId)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : ResponseObserver<ISResponse<RealTimePromptsResponse>>() {
                override fun onSuccess(t: ISResponse<RealTimePromptsResponse>) {
                    val realtimePrompts = t.data?.realtimePrompts
                    // A null or empty result leaves the earlier value in place, so prompts from a
                    // previous load stay visible.
                    if (!realtimePrompts.isNullOrEmpty()) {
                        promptsLiveData.value = realtimePrompts
                    }
                }

                override fun onFail(exception: NetException) {
                    // A failure is only logged with its code; the LiveData is not changed.
                    ALog.e("ReadEngineViewModel", "获取实时提示失败:code=${exception.code}")
                }
            })
    }
}
