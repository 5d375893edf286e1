/*
 * RxJava Action that calls DoubleDeckCommentActivity.onLoadEnd with the position it was built
 * with.
 */
package com.ss.union.interactstory.comment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Action;

public final class DoubleDeckAction implements Action {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DoubleDeckCommentActivity activity;

    private final int position;

    /**
     * The position is captured here, so the callback reports it even when it runs later.
     */
    DoubleDeckAction(DoubleDeckCommentActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() throws Exception {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1626).isSupported) {
            return;
        }
        activity.onLoadEnd(position);
    }
}
