/*
 * Forwards clicks on the send button to CommentReplyDialogView.onSendClick unless PatchProxy
 * redirects the call first; the package-private constructor limits creation to this package.
 */
package com.ss.union.interactstory.video.engine;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class SendClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentReplyDialogView dialog;

    SendClickListener(CommentReplyDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10944).isSupported) {
            return;
        }
        dialog.onSendClick(v);
    }
}
