/*
 * Holds the data for the author's income page. loadIncome fetches the total income and the
 * per-month list off the main thread and reports progress through loadState. selectMonth then puts
 * one month entry into selectedMonth for observers. selectMonth only searches monthIncomeList, so
 * it can find a match only after a load has returned a non-empty month list.
 */
package com.ss.union.interactstory.creatorcenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData
import com.ss.union.interactstory.base.viewmodel.LoadType
import com.ss.union.interactstory.creatorcenter.format.DateFormatUtil
import com.ss.union.model.creator.IncomeResponse
import com.ss.union.model.creator.MonthIncomeEntity
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable
import java.util.Date

class IncomeViewModel(api: ISInterface) : InteractViewModel(api) {

    val loadState = LoadStateLiveData()

    val selectedMonth = MutableLiveData<MonthIncomeEntity>()
    /**
     * Replaced only when a response carries a non-empty month list; otherwise the previous list
     * stays.
     */
    var monthIncomeList: List<MonthIncomeEntity> = ArrayList()
    var income = 0F
    fun loadIncome() {
        loadState.startLoad(LoadType.INIT)
        ISInterfaceProvider.getInterface().authorIncome.compose(RxSchedulers.ioToMain())
            .subscribe(object : ResponseObserver<ISResponse<IncomeResponse>>() {
                override fun onSuccess(response: ISResponse<IncomeResponse>) {
                    if (response.data != null) {
                        income = response.data!!.author?.income ?: 0F
                        // A null or empty month list still counts as a finished load, with income
                        // already stored; only the second flag passed to finishLoad differs from
                        // the non-empty case.
                        if (response.data!!.mMonthIncomeList.isNullOrEmpty()) {
                            loadState.finishLoad(LoadType.INIT, true, false)
                        } else {
                            monthIncomeList = response.data!!.mMonthIncomeList!!
                            loadState.finishLoad(LoadType.INIT, false, false)
                        }
                    } else {
                        // A response with no data is reported as a failure, using a fresh
                        // NetException.
                        loadState.failLoad(LoadType.INIT, NetException())
                    }
                }

                override fun onFail(exception: NetException) {
                    loadState.failLoad(LoadType.INIT, exception)
                }

                override fun onSubscribe(d: Disposable) {
                    // The subscription is handed to addDisposable so the base view model tracks it
                    // with its other work.
                    addDisposable(d)
                }
            })
    }

    fun selectMonth(date: Date) {
        val targetMonth = DateFormatUtil.formatMonth(date)
        val selectedMonth = selectedMonth.value
        // Month values are compared as strings. With no current selection, the left side is
        // "null". An equal month returns early, so observers are not notified again for the same
        // month.
        if (selectedMonth?.month.toString() == targetMonth) {
            return
        }
        // The first entry whose month string equals the target wins; if none matches,
        // selectedMonth is left unchanged.
        for (entity in monthIncomeList) {
            if (targetMonth == entity.month.toString()) {
                this.selectedMonth.value = entity
                break
            }
        }
    }
}
