/*
 * RxJava Action: each time run is invoked, it calls the activity's hidePostLoading unless the
 * proxy check intercepts it.
 */
package com.ss.union.interactstory.comment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class DoubleDeckCompletionAction implements io.reactivex.functions.Action {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DoubleDeckCommentActivity activity;

    DoubleDeckCompletionAction(DoubleDeckCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {
        // An empty argument array is passed to the proxy because run takes no parameters.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1620).isSupported) {
            return;
        }
        activity.hidePostLoading();
    }
}
