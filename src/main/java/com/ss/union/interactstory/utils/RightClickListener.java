/*
 * Click adapter that forwards a right-button click to its MessageDialog's onRightClick, which
 * dismisses the dialog and then runs the caller's listener. setRightButton attaches a new adapter
 * on each call.
 */
package com.ss.union.interactstory.utils;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class RightClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MessageDialog dialog;

    RightClickListener(MessageDialog messageDialog) {
        dialog = messageDialog;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10544).isSupported) {
            return;
        }
        dialog.onRightClick(view);
    }
}
