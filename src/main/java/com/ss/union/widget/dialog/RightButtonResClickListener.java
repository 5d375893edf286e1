/*
 * Installed by MessageDialog.setRightButtonWithResId, it forwards right-button clicks to
 * onRightResClick. That method dismisses the dialog and then runs the shared right listener, if
 * one was set.
 */
package com.ss.union.widget.dialog;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class RightButtonResClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MessageDialog dialog;

    RightButtonResClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        // When PatchProxy reports the call as supported, the dialog is not notified.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12556).isSupported) {
            return;
        }
        dialog.onRightResClick(v);
    }
}
