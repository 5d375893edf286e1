/*
 * Click listener that forwards each click, with its view, to the activity's openPostDetail, unless
 * the patch proxy reports the call as supported and handles it instead.
 */
package com.ss.union.interactstory.mine.message;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class PostCommentSendClickListener
        implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Final reference set once by the package-private constructor.
     */
    private final PostCommentMessageActivity activity;

    PostCommentSendClickListener(PostCommentMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8182).isSupported) {
            return;
        }
        activity.openPostDetail(view);
    }

}
