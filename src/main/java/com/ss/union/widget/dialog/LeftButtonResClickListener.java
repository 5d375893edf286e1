/*
 * Installed by MessageDialog.setLeftButtonWithResId, it forwards left-button clicks to
 * onLeftResClick. That method dismisses the dialog and then runs the shared left listener, if one
 * was set.
 */
package com.ss.union.widget.dialog;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class LeftButtonResClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MessageDialog dialog;

    LeftButtonResClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        // When PatchProxy reports the call as supported, the dialog is not notified.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12554).isSupported) {
            return;
        }
        dialog.onLeftResClick(v);
    }
}
