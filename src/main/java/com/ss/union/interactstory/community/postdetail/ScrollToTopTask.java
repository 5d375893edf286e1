/*
 * Runnable that calls back into CommentListController.scrollToTop; addComment posts it to the
 * RecyclerView so the scroll runs after the insert is queued.
 */
package com.ss.union.interactstory.community.postdetail;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ScrollToTopTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentListController owner;

    ScrollToTopTask(CommentListController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // When PatchProxy reports the call as supported, the scroll is skipped.
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2319).isSupported) {
            return;
        }

        owner.scrollToTop();
    }
}
