/*
 * Forwards a dialog's cancel event to FictionDetailActivity, so cancelling runs the activity's
 * onUpdateDialogConfirm handler.
 */
package com.ss.union.interactstory.detail;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class FictionDetailCancelListener implements DialogInterface.OnCancelListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FictionDetailActivity activity;

    FictionDetailCancelListener(FictionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 5054).isSupported) {
            return;
        }

        // Cancel and confirm share this activity method, so a change to it changes what cancelling
        // does too.
        activity.onUpdateDialogConfirm(dialogInterface);
    }
}
