/*
 * Sends like/unlike and delete requests for a single danmaku through the shared interface. Each
 * method builds the request, moves it to the IO thread with results delivered on the main thread,
 * and subscribes an observer whose success and failure handlers are empty. Callers therefore get
 * no result or error back. If the interface returns a null request, the safe calls skip it and
 * nothing is sent.
 */
package com.ss.union.interactstory.danmaku.viewmodel

import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.interactstory.community.CommunityAction
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel

class BarrageOperateViewModel(isInterface: ISInterface?) : InteractViewModel(isInterface) {
    fun likeDanma(danmaId: Long, like: Boolean) {
        ISInterfaceProvider.getInterface().operateDanma(
            danmaId,
            CommunityAction.likeActionFor(like).label
        )?.let {
            it.compose(RxSchedulers.ioToMain())?.let {
                it.subscribe(object : ResponseObserver<BaseResponseModel>() {
                    override fun onSuccess(model: BaseResponseModel) {
                    }

                    override fun onFail(exception: NetException) {

                    }
                })
            }
        }
    }

    fun deleteDanma(danmaId: Long) {
        ISInterfaceProvider.getInterface().deleteDanmaItem(danmaId)?.let {
            it.compose(RxSchedulers.ioToMain())?.let {
                it.subscribe(object : ResponseObserver<BaseResponseModel>() {
                    override fun onSuccess(model: BaseResponseModel) {
                    }

                    override fun onFail(exception: NetException) {

                    }
                })
            }
        }
    }

}
