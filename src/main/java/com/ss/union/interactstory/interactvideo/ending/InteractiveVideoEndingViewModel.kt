/*
 * Loads the data shown at the end of an interactive video and exposes it as LiveData. Each load
 * call runs one request through RxSchedulers.switchThread and writes its result with .value, which
 * LiveData only allows on the main thread. backtrackShown and visible start as false and true and
 * are not changed in this class.
 */
package com.ss.union.interactstory.interactvideo.ending

import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.interactstory.model.UserBookShelfStatus
import com.ss.union.model.detail.RecommendationFictionResponse
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

class InteractiveVideoEndingViewModel(isInterface: ISInterface) : InteractViewModel(isInterface) {
    /**
     * Holds both outcomes. A failure becomes a new response carrying only the error's code and
     * message, so observers check the code instead of listening for a separate error.
     */
    val recommendations = MutableLiveData<ISResponse<RecommendationFictionResponse>>()
    val bookShelfStatus = MutableLiveData<Boolean>()
    val backtrackShown = MutableLiveData(false)
    val visible = MutableLiveData(true)

    fun loadRecommendations(id: Long) {
        service.getRecommendFictions(id).compose(RxSchedulers.switchThread())
            .subscribe(object : ResponseObserver<ISResponse<RecommendationFictionResponse>>() {
                override fun onSuccess(resp: ISResponse<RecommendationFictionResponse>) {
                    recommendations.value = resp
                }

                override fun onFail(exception: NetException) {
                    recommendations.value = ISResponse<RecommendationFictionResponse>().apply {
                        this.code = exception.code
                        this.message = exception.errorMessage
                    }
                }
            })
    }

    fun loadBookShelfStatus(id: Long) {
        service.getUserBookShelfStatus(id).compose(RxSchedulers.switchThread())
            .subscribe(object : ResponseObserver<ISResponse<UserBookShelfStatus>>() {
                override fun onSuccess(resp: ISResponse<UserBookShelfStatus>) {
                    // True only when data is present and its status is 1. Missing data, any other
                    // status, and a failed request all give false.
                    bookShelfStatus.value = resp.data?.let {
                        return@let 1 == it.status
                    } ?: false
                }

                override fun onFail(exception: NetException) {
                    bookShelfStatus.value = false
                }
            })
    }
}
