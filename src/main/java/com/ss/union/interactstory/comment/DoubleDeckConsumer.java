/*
 * RxJava Consumer that casts the value it receives to a Disposable and hands it, with its stored
 * position, to DoubleDeckCommentActivity.onLoadStart.
 */
package com.ss.union.interactstory.comment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class DoubleDeckConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DoubleDeckCommentActivity activity;

    private final int position;

    DoubleDeckConsumer(DoubleDeckCommentActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void accept(Object t) throws Exception {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 1625).isSupported) {
            return;
        }
        // The cast needs a Disposable argument; any other type makes accept throw
        // ClassCastException.
        activity.onLoadStart(position, (Disposable) t);
    }
}
