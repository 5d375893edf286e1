/*
 * Loads and sends interactive-video barrages through service and publishes each outcome, success
 * or failure, as an ISResponse on a LiveData: barragesResult for loading and sendResult for
 * sending. Failures are turned into responses that carry the error code and message, so observers
 * tell the cases apart by the response fields and not by separate streams. userId is read once at
 * construction and put on each locally built barrage model.
 */
package com.ss.union.interactstory.interactvideo

import androidx.lifecycle.MutableLiveData
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.agilelogger.ALog
import com.ss.union.core.AppContext
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.interactstory.danmaku.viewmodel.build
import com.ss.union.model.danmaku.DanmaModel
import com.ss.union.model.danmaku.PostDanmaModel
import com.ss.union.model.interactivevideo.VideoBarragesResponse
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

class InteractiveVideoBarrageViewModel(isInterface: ISInterface) : InteractViewModel(isInterface) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    val sendResult: MutableLiveData<ISResponse<PostDanmaModel>> = MutableLiveData()
    val barragesResult: MutableLiveData<ISResponse<VideoBarragesResponse>> = MutableLiveData()
    val userId: Long

    init {
        val appContext = AppContext.getInstance()
        userId = appContext.userId
    }

    fun loadBarrages(fictionId: Long) {
        if (PatchProxy.proxy(arrayOf(fictionId), this, changeQuickRedirect, false, 6851).isSupported) {
            return
        }

        // A fiction id of 0 makes no request and leaves barragesResult unchanged.
        if (fictionId == 0L) return
        service.getVideoBarrages(fictionId).compose(RxSchedulers.applySchedulers()).subscribe(object : ResponseObserver<ISResponse<VideoBarragesResponse>>() {
            override fun onSuccess(data: ISResponse<VideoBarragesResponse>) {
                if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 6846).isSupported) {
                    return
                }

                // value is set directly, which LiveData permits only on the main thread.
                barragesResult.value = data
            }

            override fun onFail(error: NetException) {
                if (PatchProxy.proxy(arrayOf(error), this, changeQuickRedirect, false, 6847).isSupported) {
                    return
                }

                // On failure the response is given only the code and message; no data is assigned.
                barragesResult.value = ISResponse<VideoBarragesResponse>().apply {
                    code = error.code
                    message = error.errorMessage
                }
            }
        })
    }


    /**
     * 发互动视频弹幕
     */
    fun sendBarrage(fictionId: Long, videoId: Long, content: String, sendPosition: Long) {
        if (PatchProxy.proxy(arrayOf(fictionId, videoId, content, sendPosition), this, changeQuickRedirect, false, 6850).isSupported) {
            return
        }

        ALog.d("InteractiveVideoBarrage", "sendBarrage:fictionId=$fictionId,videoId=$videoId,content=$content,sendPosition=$sendPosition")
        service.sendVideoBarrage(fictionId, videoId, content, sendPosition).compose(RxSchedulers.applySchedulers()).subscribe(object : ResponseObserver<ISResponse<PostDanmaModel>>() {
            override fun onSuccess(data: ISResponse<PostDanmaModel>) {
                if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 6848).isSupported) {
                    return
                }
                // The local model gets the server's danmaId, or 0 when the response has no data,
                // plus the sent text.
                val model = DanmaModel.createDefault()
                model.build(userId, data.data?.danmaId
                    ?: 0, content)
                // A missing payload is replaced by PostDanmaModel(0) so that the model and
                // sendTime can always be attached; the !! uses below depend on this assignment.
                if (data.data == null) {
                    data.data = PostDanmaModel(0)
                }
                data.data!!.danmaModel = model
                // sendTime is the sendPosition passed in, not a time taken from the response.
                data.data!!.sendTime = sendPosition

                sendResult.value = data

                ALog.d("InteractiveVideoBarrage", "sendBarrage Success:")
            }

            override fun onFail(error: NetException) {
                if (PatchProxy.proxy(arrayOf(error), this, changeQuickRedirect, false, 6849).isSupported) {
                    return
                }

                val response = ISResponse<PostDanmaModel>()
                response.code = error.code
                response.message = error.errorMessage

                // Even on failure, observers receive a payload with a model built from id 0 and
                // the typed content, plus the send position; the code and message carry the error.
                val model = DanmaModel.createDefault()
                model.build(userId, 0, content)
                response.data = PostDanmaModel(0)
                response.data!!.danmaModel = model
                response.data!!.sendTime = sendPosition

                sendResult.value = response

                ALog.d("InteractiveVideoBarrage", "sendBarrage Fail:code=${error.code},msg=${error.errorMessage}")
            }

        })
    }

}
