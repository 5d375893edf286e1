/*
 * Long-press handler bound to one comment; it returns whatever the activity's onHostTextLongClick
 * reports, and that value is the consumed flag handed back to the platform.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.comment.Comment;

public final class DoubleDeckCommentLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final DoubleDeckCommentActivity activity;
    private final Comment comment;

    DoubleDeckCommentLongClickListener(DoubleDeckCommentActivity activity, Comment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public boolean onLongClick(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1618);
        // A supported proxy result replaces that answer; casting and unboxing it require a
        // non-null Boolean, otherwise an exception is thrown here.
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return activity.onHostTextLongClick(this.comment, view);
    }
}
