/*
 * Raw RxJava Consumer that treats whatever it receives as a Disposable and hands it to the
 * activity's onPostStart, so the activity gets the subscription handle.
 */
package com.ss.union.interactstory.comment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class DoubleDeckDisposableConsumer implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DoubleDeckCommentActivity activity;

    DoubleDeckDisposableConsumer(DoubleDeckCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object disposable) throws Exception {
        // A supported proxy result skips both the cast and the activity call altogether.
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 1619).isSupported) {
            return;
        }
        // Any argument that is not an io.reactivex.disposables.Disposable throws ClassCastException here, before
        // the activity runs.
        activity.onPostStart((io.reactivex.disposables.Disposable) disposable);
    }
}
