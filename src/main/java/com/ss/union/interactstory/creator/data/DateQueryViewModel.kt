/*
 * Loads creator author statistics for a chosen date range, caches the result per range, and
 * publishes it through LiveData along with a load state. selectQuery and refresh record the
 * selected range and call loadStats. loadStats shows a cached list at once, or else cancels any
 * pending request and fetches from the network. A successful response is built into stat items,
 * cached, and then posted. A single disposable field tracks the request in flight, so switching
 * ranges or clearing the ViewModel disposes it.
 */
package com.ss.union.interactstory.creator.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData
import com.ss.union.interactstory.base.viewmodel.LoadType
import com.ss.union.interactstory.creator.home.stats.StatsBuilder
import com.ss.union.interactstory.creator.home.stats.StatItem
import com.ss.union.model.creator.CreatorAuthorStats
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable

/**
 * 日期查询相关 ViewModel
 */
class DateQueryViewModel : ViewModel() {
    /**
     * 日期选择 DateQuery，days 为 0 表示历史累计
     */
    class DateQuery constructor(val name: String, val days: Int)

    /**
     * 可选的日期区间
     */
    val dateQueries: List<DateQuery> by lazy {
        /**
         * Entry 0 (the 7-day range) is the default that selectDefaultQuery and refresh fall back
         * to; the days value is passed straight to the request, so 0 asks for cumulative totals.
         */
        listOf(
            DateQuery("最近7天", 7),
            DateQuery("最近30天", 30),
            DateQuery("历史累计", 0)
        )
    }

    /**
     * Holds only the latest request; loadStats disposes it before starting another, so a result
     * for a range the user has left is not posted.
     */
    private var disposable: Disposable? = null

    val pageState = LoadStateLiveData()

    /**
     * 统计数据
     */
    val dailyStatsLiveData = MutableLiveData<List<StatItem>?>()

    /**
     * 当前选择的日期区间
     */
    val selectedQueryLiveData = MutableLiveData<DateQuery>()

    /**
     * 日期查询的结果缓存，方便切换日期区间时快速展示
     */
    private val statsCache = HashMap<DateQuery, List<StatItem>?>()

    /**
     * 选择默认日期区间，此时会展示默认日期区间的数据
     */
    fun selectDefaultQuery() {
        selectQuery(dateQueries[0])
    }

    /**
     * 选择指定的日期区间，此时会展示指定的日期区间的数据
     * @param query 日期区间
     */
    fun selectQuery(query: DateQuery) {
        // DateQuery does not override equals, so this compares instances; reselecting the same
        // list entry does nothing.
        if (selectedQueryLiveData.value == query) return

        selectedQueryLiveData.value = query
        loadStats(query)
    }

    /**
     * 重新展示当前日期区间的数据，有缓存时直接使用缓存
     */
    fun refresh() {
        // With nothing selected yet, refresh selects the default range and loads it; a cached
        // range is shown again without a network call.
        var currDateQuery = selectedQueryLiveData.value
        if (currDateQuery == null) {
            currDateQuery = dateQueries[0]
            selectedQueryLiveData.value = currDateQuery
        }
        loadStats(currDateQuery)
    }

    private fun loadStats(dateQuery: DateQuery) {
        // 优先使用缓存结果
        val stats = statsCache[dateQuery]
        // A range missing from the cache reads as null and falls through to a network fetch.
        if (stats != null) {
            // Disposes any fetch still running for another range, so it cannot overwrite the
            // cached list shown here.
            cancelRequest()
            dailyStatsLiveData.value = stats
            pageState.finishLoad(LoadType.INIT, stats.isEmpty(), false)
            return
        }

        cancelRequest()
        pageState.startLoad(LoadType.INIT)
        ISInterfaceProvider.getInterface().getCreatorAuthorStats(dateQuery.days)
            .compose(RxSchedulers.applySchedulers<ISResponse<CreatorAuthorStats>>())
            .subscribeWith(object : ResponseObserver<ISResponse<CreatorAuthorStats>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Saved so that cancelRequest can dispose this request later.
                    disposable = d
                }

                override fun onComplete() {
                    super.onComplete()
                    cancelRequest()
                }

                override fun onSuccess(response: ISResponse<CreatorAuthorStats>) {
                    val stats = StatsBuilder.buildStatItemsWithHistory(
                        response.data?.authorStats,
                        response.data?.authorDailyStats
                    )
                    // Caching before posting means later selections of this range skip the
                    // network; failed loads are never cached, so a retry fetches again.
                    statsCache[dateQuery] = stats
                    pageState.finishLoad(LoadType.INIT, stats.isEmpty(), false)
                    dailyStatsLiveData.value = statsCache[dateQuery]
                }

                override fun onFail(exception: NetException) {
                    // On failure dailyStatsLiveData is left unchanged, so it keeps whatever list
                    // it last held.
                    pageState.failLoad(LoadType.INIT, exception)
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes any pending request so it cannot post to LiveData after the ViewModel is
        // cleared.
        cancelRequest()
    }

    private fun cancelRequest() {
        disposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }
}
