/*
 * Click adapter that forwards a close-icon click to the MessageDialog it was built with, which
 * then dismisses itself. MessageDialog attaches one in its constructor only when its layout has a
 * close icon.
 */
package com.ss.union.interactstory.utils;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class CloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MessageDialog dialog;

    CloseClickListener(MessageDialog messageDialog) {
        dialog = messageDialog;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10540).isSupported) {
            return;
        }
        dialog.onCloseClick(view);
    }
}
