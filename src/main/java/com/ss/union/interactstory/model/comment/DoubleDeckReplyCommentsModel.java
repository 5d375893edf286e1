/*
 * Holds a reply count in one LiveData that observers of this ViewModel watch.
 */
package com.ss.union.interactstory.model.comment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import android.os.Looper;

public class DoubleDeckReplyCommentsModel extends ViewModel {
    public MutableLiveData<Integer> REPLY_COMMENTS_NUM = new MutableLiveData<>();

    public MutableLiveData<Integer> getREPLY_COMMENTS_NUM() {
        return REPLY_COMMENTS_NUM;
    }

    /**
     * setValue may only run on the main thread, so other threads use postValue, which delivers
     * later on the main thread. Threads with no Looper get null from myLooper and also take that
     * path.
     */
    public void setREPLY_COMMENTS_NUM(int num) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            REPLY_COMMENTS_NUM.setValue(num);
        } else {
            REPLY_COMMENTS_NUM.postValue(num);
        }
    }
}
