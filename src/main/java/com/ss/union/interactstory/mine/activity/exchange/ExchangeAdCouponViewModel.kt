/*
 * Loads the ad-coupon exchange info and performs the AD_COUPON exchange, with each result
 * published through its own LiveData. The getters and the coin deduction after an exchange read
 * adCouponResult. Until loadAdCouponInfo has delivered data, they fall back to 0. Failures become
 * responses holding only the error code and message.
 */
package com.ss.union.interactstory.mine.activity.exchange

import androidx.lifecycle.MutableLiveData
import com.ss.union.core.AppContext
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.model.exchange.ExchangeAdFreeTicketResponse
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel
import com.ss.union.net.model.ISResponse

class ExchangeAdCouponViewModel(isInterface: ISInterface) : InteractViewModel(isInterface) {

    val adCouponResult = MutableLiveData<ISResponse<ExchangeAdFreeTicketResponse>>()
    val exchangeResult = MutableLiveData<BaseResponseModel>()

    /**
     * Read once at construction and later lowered only by successful exchanges. loadAdCouponInfo
     * does not refresh it.
     */
    var money: Int = AppContext.getInstance().currentUser?.money ?: 0


    /**
     * Returns 0 until info has loaded or when the response has no adCouponCenter.
     */
    fun getAdAccountBalance(): Int {
        var money = 0
        val value = adCouponResult.value
        if (null != value && null != value.data && null != value.data?.adCouponCenter) {
            money = value.data?.adCouponCenter?.accountBalance!!
        }

        return money
    }

    fun getAdRemainingTickets(): Int {
        var num = 0
        val value = adCouponResult.value
        if (null != value && null != value.data && null != value.data?.adCouponCenter) {
            val adCouponCenter = value.data?.adCouponCenter

            // Remaining is dailyLimit minus exchangeCount, so 5 - 2 = 3. If either count is null,
            // the !! throws even though adCouponCenter is present.
            num = adCouponCenter?.dailyLimit!! - adCouponCenter.exchangeCount!!
        }

        return num
    }


    /**
     * Only type 1 shows the loading state, but doFinally calls hideLoading for every type. The
     * type is copied into loadType so observers can tell which load produced the response.
     */
    fun loadAdCouponInfo(type: Int) {
        if (type == 1) {
            showLoading()
        }

        isInterface.adFreeTicketExchangeInfo
            .compose(
                RxSchedulers.ioToMainThread<ISResponse<ExchangeAdFreeTicketResponse>>()
            )
            .doFinally { hideLoading() }
            .subscribe(object : ResponseObserver<ISResponse<ExchangeAdFreeTicketResponse>>() {
                override fun onSuccess(t: ISResponse<ExchangeAdFreeTicketResponse>) {
                    t.loadType = type
                    adCouponResult.value = t
                }

                override fun onFail(exception: NetException) {
                    val baseResponseModel = ISResponse<ExchangeAdFreeTicketResponse>()
                    baseResponseModel.code = exception.code
                    baseResponseModel.message = exception.errorMessage
                    baseResponseModel.loadType = type
                    adCouponResult.value = baseResponseModel
                }
            })
    }

    fun exchangeAdCoupon() {
        showLoading()
        // The product id is fixed, so this exchanges only the ad coupon.
        val id = "AD_COUPON"
        isInterface.exchangeProduct(id)
            .compose(RxSchedulers.ioToMainThread<BaseResponseModel>())
            .doFinally { hideLoading() }
            .subscribe(object : ResponseObserver<BaseResponseModel>() {
                override fun onSuccess(t: BaseResponseModel) {
                    // Without loaded info the cost counts as 0, so money stays the same.
                    // Otherwise, with money 100 and requiredCoinNum 30, money becomes 70.
                    var requiredCoinNum = 0
                    if (null != adCouponResult.value && null != adCouponResult.value?.data && null != adCouponResult.value?.data?.adCouponCenter && null != adCouponResult.value?.data?.adCouponCenter?.requiredCoinNum) {
                        requiredCoinNum = adCouponResult.value?.data?.adCouponCenter?.requiredCoinNum!!
                    }
                    money -= requiredCoinNum
                    // Set after money is reduced, so observers of exchangeResult already see the
                    // new money.
                    exchangeResult.value = t
                }

                override fun onFail(exception: NetException) {
                    val model = BaseResponseModel()
                    model.code = exception.code
                    model.message = exception.errorMessage
                    exchangeResult.value = model
                }
            })

    }


}
