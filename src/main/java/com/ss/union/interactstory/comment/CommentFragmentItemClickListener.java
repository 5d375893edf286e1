/*
 * Click listener that passes its fixed OrderTypeItemBinding and the clicked view to the fragment's
 * onSortTimeClick.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.databinding.OrderTypeItemBinding;

public final class CommentFragmentItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentFragment fragment;

    /**
     * Set once at construction, so the same binding is sent with every click no matter which view
     * was clicked.
     */
    private final OrderTypeItemBinding item;

    CommentFragmentItemClickListener(CommentFragment fragment, OrderTypeItemBinding item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,1540).isSupported)return;
		fragment.onSortTimeClick(item, v);
    }
}
