/*
 * Click listener that forwards every click, with the clicked view, to the fragment's
 * onEmptyViewClick.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class CommentFragmentHeaderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held strongly, so the fragment stays reachable for as long as the view that holds this
     * listener.
     */
    private final CommentFragment fragment;

    CommentFragmentHeaderClickListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,1542).isSupported)return;
		fragment.onEmptyViewClick(v);
    }
}
