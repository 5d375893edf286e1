/*
 * Adds and removes single books on the shelf through the service and publishes each outcome on its
 * own LiveData. On success, the server response is posted and DetailEventBus.publishDisable is
 * called with the book id, passing true after an add and false after a remove. On failure, an
 * error model built from the exception's code and message is posted and no event is published.
 */
package com.ss.union.interactstory.bookshelf

import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.interactstory.detail.DetailEventBus
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel

class BookshelfOperateViewModel(api: ISInterface) : InteractViewModel(api) {

    val removeResult = MutableLiveData<BaseResponseModel>()
    val addResult = MutableLiveData<BaseResponseModel>()
    fun removeFromShelf(bookId: Long) {
        service.removeFromBookShelf(bookId)
            .compose(RxSchedulers.mainThread())
            .subscribe(object : ResponseObserver<BaseResponseModel>() {
                // Posts whatever response arrived, without checking its code here.
                override fun onSuccess(t: BaseResponseModel) {
                    postResult(t)
                }

                fun postResult(t: BaseResponseModel) {
                    removeResult.value = t
                    DetailEventBus.publishDisable(bookId, false)
                }

                override fun onFail(e: NetException) {
                    // Errors reach observers as a BaseResponseModel, so they read one type for
                    // both outcomes.
                    removeResult.value = BaseResponseModel.create(e.code, e.errorMessage)
                }
            })
    }

    fun addToShelf(bookId: Long) {
        service.addToBookShelf(bookId)
            .compose(RxSchedulers.mainThread())
            .subscribe(object : ResponseObserver<BaseResponseModel>() {
                override fun onSuccess(t: BaseResponseModel) {
                    postResult(t)
                }

                fun postResult(t: BaseResponseModel) {
                    addResult.value = t
                    DetailEventBus.publishDisable(bookId, true)
                }

                override fun onFail(e: NetException) {
                    addResult.value = BaseResponseModel.create(e.code, e.errorMessage)
                }
            })
    }
}
