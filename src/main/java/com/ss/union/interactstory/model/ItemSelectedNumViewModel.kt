/*
 * Holds a selected-item count as LiveData that starts at zero. The count can be set directly or
 * moved by one.
 */
package com.ss.union.interactstory.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import d.base.common.ui.ScreenUtils

/**
 * <div> Module: 用户已选择数量状态
 */
class ItemSelectedNumViewModel: ViewModel() {
    val itemSelectedNum = MutableLiveData<Int?>()

    /**
     * On tablets the value is set at once, while elsewhere postValue delivers it later on the main
     * thread.
     */
    init {
        if(ScreenUtils.isTablet()) {
            itemSelectedNum.value = 0
        } else {
            itemSelectedNum.postValue(0)
        }
    }

    /*
    设置选择数
     */
    fun setItemSelectedNum(itemSelected: Int) {

        if(ScreenUtils.isTablet()) {
            itemSelectedNum.value = itemSelected
        } else {
            itemSelectedNum.postValue(itemSelected)
        }
    }

    /*
    增加数量
     */
    fun increment() {
        // A null count stays null, and since there is no bound, decrement can go below zero.
        itemSelectedNum.value = itemSelectedNum.value?.plus(1)
    }

    /*
    减少数量
     */
    fun decrement() {
        itemSelectedNum.value = itemSelectedNum.value?.minus(1)
    }
}
