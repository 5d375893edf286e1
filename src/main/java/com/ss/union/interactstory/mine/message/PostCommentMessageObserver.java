/*
 * LiveData observer that casts each changed value to NetException and passes it to the activity's
 * onLoadError.
 */
package com.ss.union.interactstory.mine.message;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.net.error.NetException;

public final class PostCommentMessageObserver
        implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final PostCommentMessageActivity activity;

    PostCommentMessageObserver(PostCommentMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 8181).isSupported) {
            return;
        }
        // A value of any other type throws ClassCastException. A null value reaches onLoadError as
        // null.
        activity.onLoadError(((NetException) error));
    }

}
