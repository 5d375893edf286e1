/*
 * RxJava consumer that receives a Disposable and forwards it to the fragment's onLoadStart,
 * together with the position given at construction. This gives the fragment the handle of the load
 * that has just started.
 */
package com.ss.union.interactstory.mine.message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class MessageFragmentConsumer
        implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MessageFragment fragment;
    private final int position;

    /**
     * Both fields are final, so each instance always reports the one position it was built with.
     */
    MessageFragmentConsumer(MessageFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void accept(Object disposable) throws Exception {
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 8147).isSupported) {
            return;
        }
        // The value must be an io.reactivex.disposables.Disposable; any other type throws ClassCastException.
        fragment.onLoadStart(position, ((io.reactivex.disposables.Disposable) disposable));
    }

}
