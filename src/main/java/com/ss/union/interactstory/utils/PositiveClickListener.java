/*
 * Relays a click on the dialog's confirm button to CommonDialog.onPositiveClick, which dismisses
 * the dialog before calling the caller's listener.
 */
package com.ss.union.interactstory.utils;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class PositiveClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final CommonDialog dialog;

     /**
      * Built by setPositiveButton, and it holds the dialog that created it.
      */
     PositiveClickListener(CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10437).isSupported) {
            return;
        }
        dialog.onPositiveClick(v);
    }

}
