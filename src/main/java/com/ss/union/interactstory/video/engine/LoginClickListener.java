/*
 * Forwards clicks on the reply field to CommentReplyDialogView.onLoginClick unless PatchProxy
 * redirects the call first; the package-private constructor limits creation to this package.
 */
package com.ss.union.interactstory.video.engine;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class LoginClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CommentReplyDialogView dialog;

    LoginClickListener(CommentReplyDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10943).isSupported) {
            return;
        }
        dialog.onLoginClick(v);
    }
}
