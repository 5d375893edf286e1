/*
 * LiveData observer that passes each emitted Boolean unchanged to the fragment's onDataLoaded.
 */
package com.ss.union.interactstory.comment;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class CommentFragmentBooleanObserver implements Observer<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentFragment fragment;

    CommentFragmentBooleanObserver(CommentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called for every change the LiveData delivers, including the latest value when observation
     * becomes active.
     */
    @Override
    public void onChanged(Boolean isLiked) {
        if(PatchProxy.proxy(new Object[]{isLiked},this,changeQuickRedirect,false,1538).isSupported)return;
		fragment.onDataLoaded(isLiked);
    }
}
