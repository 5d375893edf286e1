/*
 * Holds observable state for circle selection: loading, the chosen circle, whether more circles
 * exist, and submitting. It has no logic of its own.
 */
package com.ss.union.interactstory.community.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ss.union.model.community.CircleEntity

class CircleSelectViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val selectedCircle = MutableLiveData<CircleEntity>()
    val hasMore = MutableLiveData<Boolean>()
    val submitting = MutableLiveData<Boolean>()
}
