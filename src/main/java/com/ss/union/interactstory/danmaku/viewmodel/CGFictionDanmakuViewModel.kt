/*
 * Loads a fiction's danmaku list and posts new danmaku, publishing each outcome to LiveData as an
 * ISResponse. Failures are turned into an ISResponse that carries the exception's code and
 * message, so observers handle one type for both success and failure. For posts, a DanmaModel is
 * built locally from the passport id and text and attached to the response in every case. Its id
 * comes from the server, or is 0 when the server sent no data or the call failed. Because of
 * ioToMain, LiveData values are set on the main thread.
 */
package com.ss.union.interactstory.danmaku.viewmodel

import androidx.lifecycle.MutableLiveData

import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.model.danmaku.DanmaModel
import com.ss.union.model.danmaku.FictionDanmaListModel
import com.ss.union.model.danmaku.PostDanmaModel
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

internal class CGFictionDanmakuViewModel(isInterface: ISInterface) :
    InteractViewModel(isInterface) {

    val postDanmaResult = MutableLiveData<ISResponse<PostDanmaModel>>()
    val danmaListResult = MutableLiveData<ISResponse<FictionDanmaListModel>>()

    fun fetchFictionDanma(fictionId: Long) {
        ISInterfaceProvider.getInterface().getFictionDanmaList(fictionId)
            .compose(RxSchedulers.ioToMain()).subscribe(object :
                ResponseObserver<ISResponse<FictionDanmaListModel>>() {
                override fun onSuccess(allBarrageNodeResponseModel: ISResponse<FictionDanmaListModel>) {
                    danmaListResult.value = allBarrageNodeResponseModel
                }

                override fun onFail(exception: NetException) {
                    // The data field stays unset here, so observers must check code before reading
                    // it.
                    danmaListResult.value = ISResponse<FictionDanmaListModel>().apply {
                        code = exception.code
                        message = exception.errorMessage
                    }
                }
            }
            )
    }

    fun postDanma(
        passportId: Long,
        fictionId: Long,
        contentForMatch: String,
        danmaContent: String
    ) {
        // The safe calls mean that when postDanmaItem returns null, no request runs and
        // postDanmaResult is never updated.
        ISInterfaceProvider.getInterface().postDanmaItem(fictionId, contentForMatch, danmaContent)
            ?.compose(RxSchedulers.ioToMain())?.subscribe(object :
                ResponseObserver<ISResponse<PostDanmaModel>>() {
                override fun onSuccess(model: ISResponse<PostDanmaModel>) {
                    // contentForMatch goes only to the server; the local model keeps danmaContent.
                    val danmaModel = DanmaModel.createDefault().apply {
                        build(
                            passportId,
                            model.data?.danmaId ?: 0L,
                            danmaContent
                        )
                    }

                    // Supplies an empty PostDanmaModel so the local model can still be attached,
                    // which is why the !! below cannot fail.
                    if (model.data == null) {
                        model.data = PostDanmaModel(0)
                    }
                    model.data!!.danmaModel = danmaModel
                    postDanmaResult.value = model
                }

                override fun onFail(exception: NetException) {
                    val responseModel = ISResponse<PostDanmaModel>().apply {
                        code = exception.code
                        message = exception.errorMessage
                    }
                    val danmaModel = DanmaModel.createDefault().apply {
                        build(
                            passportId,
                            0,
                            danmaContent
                        )
                    }

                    // Gives even a failed post a model, with id 0, so observers can still show or
                    // retry the text.
                    responseModel.data = PostDanmaModel(0).apply {
                        this.danmaModel = danmaModel
                    }
                    postDanmaResult.value = responseModel
                }
            })
    }
}
