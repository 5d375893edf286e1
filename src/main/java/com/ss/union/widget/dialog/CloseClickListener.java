/*
 * Forwards clicks on the dialog's close view to MessageDialog.onCloseClick, which dismisses the
 * dialog. The MessageDialog constructor attaches one only when its layout contains close_iv.
 */
package com.ss.union.widget.dialog;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class CloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MessageDialog dialog;

    CloseClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12552).isSupported) {
            return;
        }
        dialog.onCloseClick(v);
    }
}
