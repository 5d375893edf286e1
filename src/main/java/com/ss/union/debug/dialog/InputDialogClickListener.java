/*
 * Routes a click on the input dialog's save button to that dialog's onConfirmClick, which
 * validates and saves the entered text.
 */
package com.ss.union.debug.dialog;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class InputDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private final InputDialog dialog;

    InputDialogClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 405).isSupported) {
            return;
        }
        dialog.onConfirmClick(view);
    }
}
