/*
 * Handles plain clicks, since it is a View.OnClickListener. It passes its fixed
 * OrderTypeItemBinding and the clicked view to the fragment's onSortHotClick.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.databinding.OrderTypeItemBinding;

public final class CommentFragmentItemLongClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentFragment fragment;

    /**
     * Sent unchanged with every click, while the clicked view is passed separately.
     */
    private final OrderTypeItemBinding item;

    CommentFragmentItemLongClickListener(CommentFragment fragment, OrderTypeItemBinding item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,1541).isSupported)return;
		fragment.onSortHotClick(item, v);
    }
}
