/*
 * Loads recommendations for the story detail page by asking the service for fictions in the same
 * category as a given fiction. The request goes through RxSchedulers.ioToMain, so the result is
 * set on fictionsLiveData from the main thread. Observers get the filtered list on success, and
 * null both when the response has no fictions and when the request fails.
 */
package com.ss.union.interactstory.detail.recommend

import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.model.core.Fiction
import com.ss.union.model.detail.RecommendationFictionResponse
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers

/**
 * 故事推荐viewmodel，提供故事详情页推荐的数据
 */
class FictionDistributeViewModel(isInterface: ISInterface) : InteractViewModel(isInterface) {

    private val fictionsLiveData = MutableLiveData<List<Fiction>>()

    /**
     * Returns the mutable instance itself, so callers can also set values on it.
     */
    fun getFictionsLiveData(): MutableLiveData<List<Fiction>>  = fictionsLiveData

    fun loadRecommendFictions(fiction: Fiction) {
        service.getRecommendFictionsByCategory(fiction.category)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : ResponseObserver<ISResponse<RecommendationFictionResponse>>() {
                override fun onSuccess(t: ISResponse<RecommendationFictionResponse>) {
                    // A missing or empty list is published as null rather than as an empty list.
                    if (t.data?.fictions.isNullOrEmpty()) {
                        fictionsLiveData.value = null
                    } else {
                        // Drops the source fiction from its own recommendations: a response of A,
                        // B, C for source B gives A, C; a response holding only the source gives
                        // an empty list, not null.
                        val fictions = t.data?.fictions?.filter { it.id != fiction.id }?.toList()
                        fictionsLiveData.value = fictions
                    }
                }

                override fun onFail(exception: NetException) {
                    fictionsLiveData.value = null
                }
            })
    }
}
