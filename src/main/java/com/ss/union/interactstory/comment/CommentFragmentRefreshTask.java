/*
 * Runnable that calls the fragment's scrollToTop each time it runs, so it can be posted anywhere a
 * Runnable is accepted.
 */
package com.ss.union.interactstory.comment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class CommentFragmentRefreshTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentFragment fragment;

    CommentFragmentRefreshTask(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,1545).isSupported)return;
		fragment.scrollToTop();
    }
}
