/*
 * Holds the square screen's tab and sort state and loads its first page. selectedTab stores a
 * server code that tabCodes maps from a displayed label. loadFirstPage and getSortKey both turn
 * the HOT tab into the HEAT sort and otherwise use mCircleSort. loadFirstPage requests page 1 with
 * 15 items, publishes the data to squareResponse and reports progress through loadState. The
 * remaining LiveData fields are flags that the UI sets and observes.
 */
package com.ss.union.interactstory.community.square

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.viewmodel.BaseViewModel
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData
import com.ss.union.interactstory.base.viewmodel.LoadType
import com.ss.union.model.community.PostEntity
import com.ss.union.model.community.SquareResponse
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

class SquareTabViewModel : BaseViewModel() {
    /**
     * 圈子排序
     */
    val mCircleSort = MutableLiveData<String>("LATEST_REPLY")
    /**
     * Like flags keyed by int id, emptied only by clearLikeStates.
     */
    val likeStates = mutableMapOf<Int, Boolean>()
    val selectedPost = MutableLiveData<PostEntity>()
    /**
     * Maps displayed labels to request codes, and selectedTab starts at the code for the first
     * label, NEW.
     */
    val tabCodes: Map<String, String> = mapOf("最新" to "NEW", "最热" to "HOT")
    val completeEvent = MutableLiveData<Boolean>()
    val sortSelection = MutableLiveData<String>()
    val selectedTab = MutableLiveData<String>(tabCodes["最新"])
    val tabChanged = MutableLiveData<Boolean>()
    val squareResponse = MutableLiveData<SquareResponse>()
    val loadState = LoadStateLiveData()
    /**
     * For example, with selectedTab HOT the sort sent is HEAT, and with NEW it is mCircleSort,
     * which defaults to LATEST_REPLY.
     */
    fun loadFirstPage() {
        loadState.startLoad(LoadType.INIT)
        ISInterfaceProvider.getInterface()
            .getSquareHome(
                if (selectedTab.value == "HOT") "HEAT" else mCircleSort.value,
                selectedTab.value,
                1,
                15
            )
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ResponseObserver<ISResponse<SquareResponse>>() {

                override fun onSuccess(response: ISResponse<SquareResponse>) {
                    squareResponse.value = response.data
                    loadState.finishLoad(
                        LoadType.INIT, false,
                        response.data?.hasMore == true
                    )
                }

                override fun onFail(exception: NetException) {
                    loadState.failLoad(LoadType.INIT, exception)
                }
            })
    }

    fun selectTab(tab: String) {
        if (TextUtils.isEmpty(tab)) {
            return
        }
        // A label missing from tabCodes sets selectedTab to null, and tabChanged still fires.
        selectedTab.value = tabCodes[tab]
        tabChanged.value = true
    }

    fun isSelectedTab(tab: String): Boolean {
        // This compares against the stored code, so pass NEW or HOT rather than a displayed label.
        return tab == selectedTab.value
    }

    fun syncSortSelection() {
        // This copies the tab code, not the sort key, into sortSelection.
        sortSelection.value = selectedTab.value
    }

    fun notifyCompleted() {
        completeEvent.value = true
    }

    fun getSortKey(): String {
        // The !! throws if mCircleSort holds null while the tab is not HOT.
        return if (selectedTab.value == "HOT") "HEAT" else mCircleSort.value!!
    }

    fun clearLikeStates() {
        likeStates.clear()
    }
}
