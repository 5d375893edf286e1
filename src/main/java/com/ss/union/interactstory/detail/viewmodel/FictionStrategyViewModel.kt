/*
 * Loads the strategy for a fiction and publishes the outcome through strategyResult, showing a
 * loading indicator while the request runs. Both success and failure end up as an ISResponse. A
 * failure is turned into a new response carrying the exception's code and message, so observers
 * handle a single type. Ids of zero or below return at once, with no loading shown.
 */
package com.ss.union.interactstory.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.model.detail.FictionStrategyResponse
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

class FictionStrategyViewModel(isInterface: ISInterface) : InteractViewModel(isInterface) {

    val strategyResult = MutableLiveData<ISResponse<FictionStrategyResponse>>()

    fun fetchStrategy(fictionId: Long) {
        if (fictionId <= 0) {
            return
        }
        showLoading()
        service.getFictionStrategy(fictionId)
            .compose(RxSchedulers.applySchedulers())
            .doFinally {
                // doFinally runs on both success and failure, so the indicator started by
                // showLoading is always hidden.
                hideLoading()
            }
            .subscribe(object : ResponseObserver<ISResponse<FictionStrategyResponse>>() {
                override fun onSuccess(data: ISResponse<FictionStrategyResponse>) {
                    strategyResult.value = data
                }

                override fun onFail(e: NetException) {
                    strategyResult.value = ISResponse<FictionStrategyResponse>().apply {
                        code = e.code
                        message = e.errorMessage
                    }
                }
            })
    }

}
