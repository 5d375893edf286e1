/*
 * Click listener that forwards every click, along with the clicked view, to its dialog's
 * onCancelClick. The dialog is fixed at construction and is the only state the listener holds.
 */
package com.ss.union.interactstory.upgrade;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class DialogCancelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final UpgradeDialog dialog;

    DialogCancelClickListener(UpgradeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10043).isSupported) {
            return;
        }
        this.dialog.onCancelClick(v);
    }
}
