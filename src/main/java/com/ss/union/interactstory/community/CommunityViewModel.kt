/*
 * Holds community screen state as LiveData for observers: loading, the post and its updates,
 * follow and refresh flags, and the tab index and sort type, both starting at 1.
 */
package com.ss.union.interactstory.community

import androidx.lifecycle.MutableLiveData
import com.ss.union.interactstory.base.viewmodel.BaseViewModel
import com.ss.union.model.community.PostEntity

class CommunityViewModel : BaseViewModel() {

    val loadingState = MutableLiveData<Boolean>()
    val post = MutableLiveData<PostEntity>()
    val postUpdate = MutableLiveData<PostEntity>()
    val tabIndex = MutableLiveData<Int>(1)
    val followState = MutableLiveData<Boolean>()
    val refreshState = MutableLiveData<Boolean>()
    /**
     * True only when tabIndex holds 1, its initial value; a null value gives false.
     */
    fun isFirstTab(): Boolean {
        return tabIndex.value?.let {
            it == 1
        } ?: false
    }

    val sortType = MutableLiveData<Int>(1)
}
