/*
 * Loads the creator's fiction list through isInterface and publishes the outcome in one LiveData.
 * fetchCreatorFictions shows loading, runs the request under RxSchedulers.applySchedulers, and
 * hides loading in doFinally on either outcome. Success posts the server response as is. Failure
 * posts a new ISResponse holding only the exception's code and message, so observers read both
 * cases from the same stream.
 */
package com.ss.union.interactstory.fictionmanager.vm

import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.model.CreatorFiction
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

class FictionManagerViewModel(isInterface: ISInterface) : InteractViewModel(isInterface) {
    /**
     * Holds the latest result and has no value until the first fetch finishes.
     */
    private val fictionsLiveData = MutableLiveData<ISResponse<List<CreatorFiction>?>>()

    fun fetchCreatorFictions() {
        showLoading()
        isInterface.getCreatorFictions()
            .compose(RxSchedulers.applySchedulers())
            .doFinally(Action { hideLoading() })
            .subscribe(object : ResponseObserver<ISResponse<List<CreatorFiction>?>>() {
                override fun onSuccess(response: ISResponse<List<CreatorFiction>?>) {
                    fictionsLiveData.value = response
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    addDisposable(d)
                }

                override fun onFail(e: NetException) {
                    // The list is left unset here, so observers tell a failure apart by its code
                    // and message.
                    val errorResponse = ISResponse<List<CreatorFiction>?>()
                    errorResponse.code = e.code
                    errorResponse.message = e.errorMessage
                    fictionsLiveData.value = errorResponse
                }

            })
    }

    fun getFictionsLiveData(): MutableLiveData<ISResponse<List<CreatorFiction>?>> {
        return fictionsLiveData
    }
}
