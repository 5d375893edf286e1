/*
 * LiveData observer that passes each emitted BaseViewModel.ListState to the fragment's
 * onLoadStateChanged without inspecting it.
 */
package com.ss.union.interactstory.comment;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.base.viewmodel.BaseViewModel;

public final class CommentFragmentStateObserver implements Observer<BaseViewModel.ListState> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentFragment fragment;

    CommentFragmentStateObserver(CommentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called for every new state, and for the latest state when the observer becomes active.
     */
    @Override
    public void onChanged(BaseViewModel.ListState listState) {
        if(PatchProxy.proxy(new Object[]{listState},this,changeQuickRedirect,false,1543).isSupported)return;
		fragment.onLoadStateChanged(listState);
    }
}
