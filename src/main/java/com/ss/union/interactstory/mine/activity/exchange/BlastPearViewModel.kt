/*
 * Requests blastPearInfo each time loadBlastPearInfo is called and shows loading until the request
 * ends. The answer is published through result. A failure is published there too, as a response
 * holding only the error code and message. Observers therefore have to check the code and not
 * expect data.
 */
package com.ss.union.interactstory.mine.activity.exchange

import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.model.exchange.BlastPearResponse
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

class BlastPearViewModel(isInterface: ISInterface) : InteractViewModel(isInterface) {

    var result = MutableLiveData<ISResponse<BlastPearResponse>>()
        private set

    fun loadBlastPearInfo() {
        showLoading()
        isInterface.blastPearInfo
            .compose(RxSchedulers.ioToMainThread<ISResponse<BlastPearResponse>>())
            .doFinally { hideLoading() }
            .subscribe(object : ResponseObserver<ISResponse<BlastPearResponse>>() {
                override fun onSuccess(t: ISResponse<BlastPearResponse>) {
                    result.setValue(t)
                }

                override fun onFail(exception: NetException) {
                    // No data is set here, so observers see null data next to the failure code.
                    val response: ISResponse<BlastPearResponse> = ISResponse()
                    response.code = exception.code
                    response.message = exception.errorMessage
                    result.setValue(response)
                }
            })
    }


}
