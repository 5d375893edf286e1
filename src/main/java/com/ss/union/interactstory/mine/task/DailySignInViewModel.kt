/*
 * Sends a sign-in request and publishes the outcome through signInResult, while loadingState is
 * true for the span of the request. Failures are wrapped as an ISResponse carrying the exception's
 * code and message, so observers handle success and failure as one type. On success it marks the
 * shared TaskRedPointManager state as signed, which MissionViewModel.isSignedIn reads.
 */
package com.ss.union.interactstory.mine.task

import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.model.taskcenter.ReceiveAwardResponse
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

class DailySignInViewModel(isInterface: ISInterface) : InteractViewModel(isInterface) {
    val signInResult = MutableLiveData<ISResponse<ReceiveAwardResponse>>()
    val loadingState = MutableLiveData<Boolean>()
    
    fun signIn() {
        // 签到
        ISInterfaceProvider.getInterface()
            .doSignIn()
            .doOnSubscribe {
                loadingState.postValue(true)
            }
            .doFinally {
                // Runs on completion, error or disposal, so the loading flag is cleared whatever
                // the outcome. postValue, unlike the value setter, may be called off the main
                // thread.
                loadingState.postValue(false)
            }
            .compose(RxSchedulers.compose())
            .subscribe(object : ResponseObserver<ISResponse<ReceiveAwardResponse>>() {
                override fun onFail(exception: NetException) {
                    signInResult.value = ISResponse<ReceiveAwardResponse>().apply {
                        code = exception.code
                        message = exception.errorMessage
                    }
                }
                
                override fun onSuccess(t: ISResponse<ReceiveAwardResponse>) {
                    signInResult.value = t
                    // 签到成功后标记为已签到
                    TaskRedPointManager.getInstance().setRedPoint(true)
                }
            })
    }
}
