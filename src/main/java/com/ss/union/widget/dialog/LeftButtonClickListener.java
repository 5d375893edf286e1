/*
 * Forwards clicks on the left button, wired by MessageDialog.setLeftButton, to onLeftClick. That
 * method dismisses the dialog and then runs the caller's stored left listener, if any.
 */
package com.ss.union.widget.dialog;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class LeftButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MessageDialog dialog;

    LeftButtonClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        // When PatchProxy reports the call as supported, the dialog is not notified.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12553).isSupported) {
            return;
        }
        dialog.onLeftClick(v);
    }
}
