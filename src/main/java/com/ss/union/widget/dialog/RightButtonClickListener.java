/*
 * Forwards clicks on the right button, wired by MessageDialog.setRightButton, to onRightClick.
 * That method dismisses the dialog and then runs the caller's stored right listener, if any.
 */
package com.ss.union.widget.dialog;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class RightButtonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MessageDialog dialog;

    RightButtonClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        // When PatchProxy reports the call as supported, the dialog is not notified.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12555).isSupported) {
            return;
        }
        dialog.onRightClick(v);
    }
}
