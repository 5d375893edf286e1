/*
 * Holds the download page's UI state as LiveData: edit mode, selection count, listed fictions and
 * a flag that is true while the list request runs. loadDownloads reads the locally known plugin
 * fictions. If there are none, it publishes an empty list; otherwise it sends their ids in one
 * comma-separated request and publishes the online entries, or an empty list on failure. Callers
 * change the selection count through the increment and decrement calls, and isAllSelected checks
 * it against the list size.
 */
package com.ss.union.interactstory.downloadmanager

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.interactstory.download.PluginFictionsManager
import com.ss.union.interactstory.download.model.PluginFiction
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.model.core.Fiction
import com.ss.union.model.download.DownloadModel
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class DownloadViewModel(isInterface: ISInterface) : InteractViewModel(isInterface) {
    val editMode = MutableLiveData(false)
    val selectedCount = MutableLiveData(0)
    val fictions = MutableLiveData<List<Fiction>>()
    val emptyState = MutableLiveData<Boolean>()

    fun isAllSelected(): Boolean {
        // With no list loaded the size is null, so this returns false even when the count is 0.
        return fictions.value?.size == selectedCount.value
    }

    val fictionCount: Int?
        get() = fictions.value?.size

    fun toggleEditMode() {
        // Leaving edit mode counts as a "done" click
        if (editMode.value == true) {
            // This reads the old value, so it must run before the flip below.
            val bundle = Bundle()
            bundle.putString("button_name", "done")
            EventUtils.reportBundle("downloadpage_edit_click", bundle)
        }

        editMode.value = editMode.value?.not()
    }

    fun incrementSelectedCount() {
        selectedCount.value = selectedCount.value?.plus(1)
    }

    fun decrementSelectedCount() {
        selectedCount.value = selectedCount.value?.minus(1)
    }

    fun loadDownloads() {
        val list: List<PluginFiction> = PluginFictionsManager.pluginFictions
        // With nothing downloaded, no request is sent and the flag stays false.
        if (list.isEmpty()) {
            fictions.value = emptyList()
            emptyState.value = false
        } else {
            fetchLatestGames(list)
        }
    }

    private fun fetchLatestGames(list: List<PluginFiction>) {
        service.getLatestGames(joinFictionIds(list))
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe(Consumer {
                emptyState.value = true
            })
            .doFinally(Action {
                emptyState.value = false
            })
            .subscribe(object : ResponseObserver<ISResponse<DownloadModel>>() {
                override fun onSuccess(response: ISResponse<DownloadModel>) {
                    // Only fictions that are still online are shown
                    fictions.setValue(
                        response.data?.fictions?.filter { it.status == "ONLINE" }
                    )
                }

                override fun onFail(exception: NetException) {
                    fictions.value = emptyList()
                }
            })
    }

    private fun joinFictionIds(list: List<PluginFiction>): String {
        // Ids 12 and 34 give "12,34".
        return list.map { it.fictionId }.joinToString(separator = ",")
    }
}
