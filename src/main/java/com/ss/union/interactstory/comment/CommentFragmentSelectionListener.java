/*
 * ExposureHelper listener that forwards each onItemShow call, with its view, fillWindow flag and
 * position, to the fragment.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.utils.ExposureHelper;

public final class CommentFragmentSelectionListener implements ExposureHelper.ExposureListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentFragment fragment;

    CommentFragmentSelectionListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemShow(View itemView, boolean fillWindow, int position) {
        // PatchProxy receives the boolean boxed as a Byte, 1 for true and 0 for false. The
        // fragment still receives the original boolean.
        if(PatchProxy.proxy(new Object[]{itemView,new Byte(fillWindow ? (byte) 1 : (byte) 0),position},this,changeQuickRedirect,false,1544).isSupported)return;
		fragment.onItemShow(itemView, fillWindow, position);
    }
}
