/*
 * Forwards a click on one option row to its ChoiceDialog, together with the value captured for
 * that row.
 */
package com.ss.union.debug.dialog;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ChoiceDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private final ChoiceDialog dialog;
    /**
     * Fixed for the row at construction, so each row reports its own value however often it is
     * clicked.
     */
    private final Object value;

    ChoiceDialogClickListener(ChoiceDialog dialog, Object value) {
        this.dialog = dialog;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 409).isSupported) {
            return;
        }
        dialog.onOptionSelected(value, view);
    }
}
