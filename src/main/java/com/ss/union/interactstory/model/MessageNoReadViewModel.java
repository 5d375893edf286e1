/*
 * Holds an unread-message count as LiveData for observers.
 */
package com.ss.union.interactstory.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import d.base.common.ui.ScreenUtils;

public class MessageNoReadViewModel extends ViewModel {
    public MutableLiveData<Integer> NO_READ_NUM = new MutableLiveData<>();

    public MutableLiveData<Integer> getNO_READ_NUM() {
        return NO_READ_NUM;
    }

    /**
     * Tablets use setValue, which must run on the main thread and updates at once; other devices
     * use postValue, which queues the update to the main thread, so an immediate read may still
     * see the old value.
     */
    public void setNO_READ_NUM(int num) {
        if (ScreenUtils.isTablet()){
            this.NO_READ_NUM.setValue(num);
        }else {
            this.NO_READ_NUM.postValue(num);
        }
    }
}
