/*
 * Click listener that forwards every click, with the clicked view, to the fragment's
 * onTakeSofaClick.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class CommentFragmentViewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This reference is the listener's only state, and it adds no logic of its own.
     */
    private final CommentFragment fragment;

    CommentFragmentViewClickListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,1539).isSupported)return;
		fragment.onTakeSofaClick(v);
    }
}
