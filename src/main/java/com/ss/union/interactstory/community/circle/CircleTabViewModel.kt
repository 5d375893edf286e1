/*
 * Turns the home circle-tab response into one flat row list: each category adds a title row and
 * one row per circle, and a divider goes between categories. The loading indicator shows on
 * subscribe and hides in doFinally, whether the call succeeds or fails. hasData tells observers
 * whether any rows exist, and failures are kept for getLastError. Follow events from
 * CommunityEvent change matching circle entities in place and notify the adapter at the row's list
 * position.
 */
package com.ss.union.interactstory.community.circle

import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.viewmodel.AdapterDataLiveData
import com.ss.union.interactstory.base.viewmodel.BaseViewModel
import com.ss.union.interactstory.community.CommunityEvent
import com.ss.union.model.community.CircleTabDataItem
import com.ss.union.model.community.CircleTabResponse
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

class CircleTabViewModel : BaseViewModel() {

    var tabResponse: CircleTabResponse? = null
        private set
    private var lastError: NetException? = null
    val hasData = MutableLiveData<Boolean>()
    /**
     * Positions here are the adapter positions used by notifyItemChanged; the list is rebuilt only
     * on a successful non-null response and left as it was on failure.
     */
    val items: MutableList<CircleTabDataItem> = arrayListOf()

    val adapter = AdapterDataLiveData()

    init {
        addDisposable(CommunityEvent.getLikeStream().subscribe(Consumer { event ->
            handleCircleEvent(event)
        }, Functions.emptyConsumer()))
    }

    fun setResult(response: CircleTabResponse?) {
        tabResponse = response
    }

    fun setLastError(error: NetException?) {
        lastError = error
    }

    fun getLastError(): NetException? = lastError

    fun loadTabs() {
        ISInterfaceProvider.getInterface().getHomeCircleTab()
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribe(object : ResponseObserver<ISResponse<CircleTabResponse>>() {
                override fun onSuccess(response: ISResponse<CircleTabResponse>) {
                    if (response.data != null) {
                        setResult(response.data)
                        // index always equals items.size, so each add(index, …) appends.
                        var index = 0
                        items.clear()
                        // Example: two categories with 3 and 1 circles give Title, Item×3,
                        // Divider, Title, Item, which is 7 rows.
                        tabResponse?.circle_category_with_circles?.forEachIndexed { listIndex, category ->
                            items.add(
                                index,
                                CircleTabDataItem.Title(
                                    category.id,
                                    category.name,
                                    category.hasMore,
                                )
                            )
                            index++
                            category.circles?.forEach {
                                // Each circle row carries its category name, or an empty string
                                // when the name is null.
                                items.add(index, CircleTabDataItem.Item(category.name ?: "", it))
                                index++
                            }
                            // A divider is added after every category except the last, so none
                            // trails the list.
                            if (listIndex < tabResponse?.circle_category_with_circles?.size?.minus(1) ?: 0) {
                                items.add(index, CircleTabDataItem.Divider())
                                index++
                            }
                        }
                        // A category without circles still adds a title row, so hasData is true
                        // whenever any category exists.
                        hasData.value = items.isNotEmpty()
                    } else {
                        hasData.value = false
                    }
                }

                override fun onFail(exception: NetException) {
                    setLastError(exception)
                    hasData.value = false
                }
            })
    }

    /**
     * Reflect a follow/unfollow event (target id == circle id) into any visible circle entity.
     */
    private fun handleCircleEvent(event: CommunityEvent) {
        // Every matching row is updated, so a circle listed under several categories refreshes at
        // each position.
        items.forEachIndexed { index, item ->
            if (item is CircleTabDataItem.Item) {
                val c = item.entity
                // Rows already in the event's state are skipped, so the follower delta is applied
                // only once per change.
                if (c != null && c.id == event.targetId && c.isFollowed != event.active) {
                    c.isFollowed = event.active
                    c.followerCount = event.applyDelta(c.followerCount)
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }
}
