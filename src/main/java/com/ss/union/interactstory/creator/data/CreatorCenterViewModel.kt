/*
 * Backs the creator centre statistics screen. loadFictions fetches the current user's fictions,
 * fills fictionList and selects the first one. Each later change of fiction (setFiction) or date
 * range (setDateQuery) funnels into loadStats. loadStats either republishes a bundle from
 * statsCache or requests stats for the fiction id and day count, then publishes quota items and
 * rankings through LiveData and stores the bundle. loadState reports the list load as INIT and
 * every stats load as LOAD_MORE. Most methods first ask PatchProxy and return its result instead
 * when it reports the call as supported.
 */
package com.ss.union.interactstory.creator.data

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.core.AppContext
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData
import com.ss.union.interactstory.base.viewmodel.LoadType
import com.ss.union.interactstory.creator.home.stats.StatsBuilder
import com.ss.union.interactstory.creator.home.stats.StatItem
import com.ss.union.model.FictionDetail
import com.ss.union.model.creator.CreatorFictionStats
import com.ss.union.model.creator.CreatorFictions
import com.ss.union.model.creator.RankingStatistic
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable

internal class CreatorCenterViewModel : ViewModel() {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
    /**
     * Three fixed ranges with 7, 30 and 0 days, built once per ViewModel so the same instances are
     * handed out every time. DateQuery has no equals, so both statsCache lookups and
     * setDateQuery's early return match by identity against these instances.
     */
    @get:JvmName("dateQueriesLazy")
    private val dateQueries by lazy {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 3096)
        if (proxy.isSupported) {
            return@lazy proxy.result as List<DateQuery>
        }
        listOf(
            DateQuery("最近7天", 7),
            DateQuery("最近30天", 30),
            DateQuery("历史累计", 0),
        )
    }
    /**
     * Shared by the list load (INIT) and the stats loads (LOAD_MORE), so observers tell them apart
     * by LoadType.
     */
    private val loadState = LoadStateLiveData()
    private val quotaLiveData = MutableLiveData<List<StatItem>>()
    private val rankingLiveData = MutableLiveData<List<RankingStatistic>>()
    /**
     * Stays null until setFiction or reloadStats picks the first range, or setDateQuery sets one.
     */
    private val dateQueryLiveData = MutableLiveData<DateQuery>()
    private val fictionLiveData = MutableLiveData<FictionDetail>()

    /**
     * Appended to on each successful loadFictions and handed out as the same mutable list.
     */
    private val fictionList = mutableListOf<FictionDetail>()

    /**
     * Two-level cache: fiction, then date range, to the last successful bundle. Nothing in this
     * class removes entries, so a pair once loaded is served from here for the ViewModel's
     * lifetime.
     */
    private val statsCache = HashMap<FictionDetail, HashMap<DateQuery, FictionStatsBundle>>()

    fun getLoadState(): LoadStateLiveData {
        return loadState
    }

    fun getQuotaLiveData(): MutableLiveData<List<StatItem>> {
        return quotaLiveData
    }

    fun getRankingLiveData(): MutableLiveData<List<RankingStatistic>> {
        return rankingLiveData
    }

    fun getDateQueryLiveData(): MutableLiveData<DateQuery> {
        return dateQueryLiveData
    }

    fun getFictionLiveData(): MutableLiveData<FictionDetail> {
        return fictionLiveData
    }

    fun getFictionList(): MutableList<FictionDetail> {
        return fictionList
    }

    fun getDateQueries(): List<DateQuery> {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 3098)
        if (proxy.isSupported) {
            return proxy.result as List<DateQuery>
        }
        return dateQueries
    }

    fun loadFictions() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 3101).isSupported) {
            return
        }
        val appContext = AppContext.getInstance()
        val user = appContext.currentUser
        // Without a logged-in user the INIT load fails at once and no request is made.
        if (user == null) {
            loadState.failLoad(LoadType.INIT, NetException(0, "", null))
            return
        }
        loadState.startLoad(LoadType.INIT)
        ISInterfaceProvider.getInterface().getAuthorFictions(user.id)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ResponseObserver<ISResponse<CreatorFictions>>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept only so onCleared can dispose the list request.
                    fictionsDisposable = d
                }

                override fun onSuccess(response: ISResponse<CreatorFictions>) {
                    if (PatchProxy.proxy(arrayOf<Any?>(response), this, patchRedirect, false, 3094).isSupported) {
                        return
                    }
                    val fictions = response.data?.fictions
                    // A null body and an empty list both count as empty. They finish INIT with
                    // flags (true, false), while a non-empty list uses (false, true).
                    if (fictions.isNullOrEmpty()) {
                        loadState.finishLoad(LoadType.INIT, true, false)
                    } else {
                        loadState.finishLoad(LoadType.INIT, false, true)
                        fictionList.addAll(fictions)
                        // Selecting the first fiction through setFiction starts its first stats
                        // load.
                        setFiction(fictions[0])
                    }
                }

                override fun onFail(e: NetException) {
                    if (PatchProxy.proxy(arrayOf<Any?>(e), this, patchRedirect, false, 3095).isSupported) {
                        return
                    }
                    loadState.failLoad(LoadType.INIT, e)
                }
            })
    }

    fun setDateQuery(dateQuery: DateQuery) {
        if (PatchProxy.proxy(arrayOf<Any?>(dateQuery), this, patchRedirect, false, 3106).isSupported) {
            return
        }
        // Identity comparison, so re-selecting the current range does nothing.
        if (dateQueryLiveData.value == dateQuery) return
        dateQueryLiveData.value = dateQuery
        // With no fiction chosen yet, the range is only recorded, and the next setFiction loads
        // with it.
        val value = fictionLiveData.value ?: return
        loadStats(value, dateQuery)
    }

    fun setFiction(fiction: FictionDetail) {
        if (PatchProxy.proxy(arrayOf<Any?>(fiction), this, patchRedirect, false, 3097).isSupported) {
            return
        }
        // Re-selecting the current fiction skips the load entirely.
        if (fiction == fictionLiveData.value) return
        fictionLiveData.value = fiction
        // Defaults to the first range (7 days), which also makes the !! below hold.
        if (dateQueryLiveData.value == null) {
            dateQueryLiveData.value = getDateQueries()[0]
        }
        loadStats(fiction, dateQueryLiveData.value!!)
    }

    /**
     * 刷新数据
     */
    fun reloadStats() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 3105).isSupported) {
            return
        }
        // Nothing to reload before a fiction is chosen. A fiction and range already in statsCache
        // are republished from cache rather than requested again.
        val fiction = fictionLiveData.value ?: return
        if (dateQueryLiveData.value == null) {
            dateQueryLiveData.value = getDateQueries()[0]
        }
        loadStats(fiction, dateQueryLiveData.value!!)
    }

    private fun loadStats(fiction: FictionDetail, dateQuery: DateQuery) {
        if (PatchProxy.proxy(arrayOf<Any?>(fiction, dateQuery), this, patchRedirect, false, 3104).isSupported) {
            return
        }
        // Cancelling before the cache check matters. Example: switch from 7 to 30 days while the
        // 7-day request is pending, then back to 7 after 30 is cached; without the cancel, the
        // late 7-day response could overwrite what was just published.
        cancelRequest()
        if (hasCachedStats(fiction, dateQuery)) {
            return
        }
        loadState.startLoad(LoadType.LOAD_MORE)
        // The day count comes straight from the DateQuery, e.g. 30 for the second range.
        ISInterfaceProvider.getInterface().getCreatorFictionStats(fiction.id, dateQuery.days)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ResponseObserver<ISResponse<CreatorFictionStats>>() {
                override fun onSubscribe(d: Disposable) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(d),
                            this,
                            patchRedirect,
                            false,
                            3091
                        ).isSupported
                    ) {
                        return
                    }
                    super.onSubscribe(d)
                    // Remembered so the next loadStats or onCleared can cancel this request.
                    disposable = d
                }

                override fun onComplete() {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(),
                            this,
                            patchRedirect,
                            false,
                            3093
                        ).isSupported
                    ) {
                        return
                    }
                    super.onComplete()
                    // Disposes the finished request so disposable no longer refers to a live
                    // subscription.
                    cancelRequest()
                }

                override fun onSuccess(response: ISResponse<CreatorFictionStats>) {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(response),
                            this,
                            patchRedirect,
                            false,
                            3090
                        ).isSupported
                    ) {
                        return
                    }
                    // LOAD_MORE is finished before the new values are posted.
                    loadState.finishLoad(LoadType.LOAD_MORE, false, false)
                    // 组装数据
                    val statItems = StatsBuilder.buildStatItemsWithHistory(
                        response.data?.fictionStats, response.data?.fictionDailyStats
                    )
                    val statsBundle =
                        FictionStatsBundle(statItems, response.data?.rankingStatistics)
                    // rankings may be null here, and the null is posted unchanged.
                    quotaLiveData.value = statsBundle.quotas
                    rankingLiveData.value = statsBundle.rankings

                    // Stored under the fiction and range captured when the request began, not the
                    // current selection.
                    storeStats(fiction, dateQuery, statsBundle)
                }

                override fun onFail(e: NetException) {
                    if (PatchProxy.proxy(arrayOf<Any?>(e), this, patchRedirect, false, 3092).isSupported) {
                        return
                    }
                    // Failures are not cached, so the next load of the same pair requests again.
                    loadState.failLoad(LoadType.LOAD_MORE, e)
                }
            })
    }

    // 尝试使用缓存数据
    private fun hasCachedStats(fiction: FictionDetail, dateQuery: DateQuery): Boolean {
        val proxy = PatchProxy.proxy(
                arrayOf<Any?>(fiction, dateQuery),
                this,
                patchRedirect,
                false,
                3100
            )
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // Besides answering, a hit finishes LOAD_MORE and republishes the cached quotas and
        // rankings itself, so the caller only has to return.
        val bundle = statsCache[fiction]?.get(dateQuery)
        if (bundle != null) {
            loadState.finishLoad(LoadType.LOAD_MORE, false, false)
            quotaLiveData.value = bundle.quotas
            rankingLiveData.value = bundle.rankings
            return true
        }
        return false
    }

    private fun storeStats(fiction: FictionDetail, dateQuery: DateQuery, bundle: FictionStatsBundle) {
        if (PatchProxy.proxy(arrayOf<Any?>(fiction, dateQuery, bundle), this, patchRedirect, false, 3107).isSupported) {
            return
        }
        // The per-fiction map is created on first store.
        var dateBundle = statsCache[fiction]
        if (dateBundle == null) {
            dateBundle = hashMapOf()
            statsCache[fiction] = dateBundle
        }
        dateBundle[dateQuery] = bundle
    }

    /**
     * Holds only the current stats request. The list request lives in fictionsDisposable.
     */
    private var disposable: Disposable? = null
    private var fictionsDisposable: Disposable? = null

    private fun cancelRequest() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 3102).isSupported) {
            return
        }
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelRequest()
        // The list request is disposed only here, never when stats requests are cancelled.
        fictionsDisposable?.dispose()
    }

    /**
     * No equals or hashCode, so two DateQuery objects with the same name and days are different
     * keys.
     */
    class DateQuery(val name: String, val days: Int)
    /**
     * quotas is never null because StatsBuilder builds it. rankings passes through whatever the
     * response held.
     */
    class FictionStatsBundle(val quotas: List<StatItem>, val rankings: List<RankingStatistic>?)
}
