/*
 * Forwards a click to the dialog's onCancelClicked, which notifies any cancel listener and then
 * calls the picker's e(). PatchProxy can take the call first.
 */
package com.ss.union.interactstory.mine;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * The type Cancel click listener.
 */
/* package */final class CancelClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TimePickerDialog picker;

    /**
     * Instantiates a new Cancel click listener.
     */
    CancelClickListener(TimePickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7492).isSupported) {
            return;
        }
        // TimePickerDialog.bindLayout creates one of these for each bound layout, so picker is the
        // dialog that bound this button.
        picker.onCancelClicked(view);
    }
}
