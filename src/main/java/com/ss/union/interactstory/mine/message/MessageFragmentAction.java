/*
 * RxJava Action that calls the fragment's onLoadEnd with the position fixed at construction, so
 * one stream callback carries the position it was created for.
 */
package com.ss.union.interactstory.mine.message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class MessageFragmentAction
        implements io.reactivex.functions.Action {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MessageFragment fragment;
    /**
     * Set once in the constructor and final, so each instance always reports the same position.
     */
    private final int position;

    MessageFragmentAction(MessageFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() throws Exception {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8148).isSupported) {
            return;
        }
        fragment.onLoadEnd(position);
    }
}
