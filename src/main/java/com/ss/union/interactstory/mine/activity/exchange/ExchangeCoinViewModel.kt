/*
 * Loads coin center info and publishes it through coinResult, with the load type copied into each
 * response. On failure it publishes a response holding only the error code and message.
 * coinBalance and coinRemaining are worked out again on each read from the latest coinResult. They
 * return 0 before any data arrives or when coinCenter is missing.
 */
package com.ss.union.interactstory.mine.activity.exchange

import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.model.exchange.ExchangeCoinResponse
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

class ExchangeCoinViewModel(isInterface: ISInterface) : InteractViewModel(isInterface) {

    val coinResult = MutableLiveData<ISResponse<ExchangeCoinResponse>>()


    val coinBalance: Int get() {
        var money = 0
        val value = coinResult.value
        if (null != value && null != value.data && null != value.data?.coinCenter) {
            money = value.data?.coinCenter?.accountBalance!!
        }

        return money
    }

    val coinRemaining: Int get() {
        var num = 0
        val value = coinResult.value
        if (null != value && null != value.data && null != value.data?.coinCenter) {
            val coinCenter = value.data?.coinCenter

            // Remaining is dailyLimit minus rewardsCount, so 10 - 4 = 6. A null in either count
            // makes the !! throw.
            num = coinCenter?.dailyLimit!! - coinCenter.rewardsCount!!
        }

        return num
    }


    /**
     * Type 1 shows the loading state, while other types load without it. hideLoading still runs in
     * doFinally after every request.
     */
    fun loadCoinInfo(type: Int) {
        if (type == 1) {
            showLoading()
        }

        isInterface.coinCenterInfo
            .compose(RxSchedulers.ioToMainThread<ISResponse<ExchangeCoinResponse>>())
            .doFinally { hideLoading() }
            .subscribe(object : ResponseObserver<ISResponse<ExchangeCoinResponse>>() {
                override fun onSuccess(t: ISResponse<ExchangeCoinResponse>) {
                    t.loadType = type
                    coinResult.value = t
                }

                override fun onFail(exception: NetException) {
                    val baseResponseModel = ISResponse<ExchangeCoinResponse>()
                    baseResponseModel.code = exception.code
                    baseResponseModel.message = exception.errorMessage
                    baseResponseModel.loadType = type
                    coinResult.value = baseResponseModel
                }
            })
    }


}
