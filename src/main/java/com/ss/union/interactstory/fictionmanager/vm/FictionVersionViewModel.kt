/*
 * Fetches the version record of one fiction and exposes the result through a single LiveData.
 * loadVersionRecord ignores ids of zero or below, with no request and no loading indicator.
 * Otherwise it shows loading, runs getFictionVersionRecord under RxSchedulers.applySchedulers, and
 * hides loading in doFinally on either outcome. Success stores the server response unchanged,
 * while failure builds an ISResponse carrying only the NetException code and message.
 */
package com.ss.union.interactstory.fictionmanager.vm

import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.model.FictionVersionRecordModel
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

class FictionVersionViewModel(isInterface: ISInterface) : InteractViewModel(isInterface) {
    private val versionRecordLiveData = MutableLiveData<ISResponse<FictionVersionRecordModel?>>()

    fun loadVersionRecord(fictionId: Long) {
        // For example, fictionId 0 or -3 returns at once and leaves the LiveData's current value
        // untouched.
        if (fictionId <= 0) {
            return
        }
        showLoading()
        isInterface.getFictionVersionRecord(fictionId)
            .compose(RxSchedulers.applySchedulers())
            .doFinally(Action { hideLoading() })
            .subscribe(object : ResponseObserver<ISResponse<FictionVersionRecordModel?>>() {
                override fun onSuccess(response: ISResponse<FictionVersionRecordModel?>) {
                    versionRecordLiveData.value = response
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    addDisposable(d)
                }

                override fun onFail(e: NetException) {
                    // The record is left unset here, so observers tell a failure apart by its code
                    // and message.
                    val errorResponse = ISResponse<FictionVersionRecordModel?>()
                    errorResponse.code = e.code
                    errorResponse.message = e.errorMessage
                    versionRecordLiveData.value = errorResponse
                }

            })
    }

    fun getVersionRecordLiveData(): MutableLiveData<ISResponse<FictionVersionRecordModel?>> {
        return versionRecordLiveData
    }
}
