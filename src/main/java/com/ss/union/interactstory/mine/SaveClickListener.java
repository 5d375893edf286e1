/*
 * Handles the save button that bindLayout wires up. It forwards the view to onSaveClicked, which
 * calls the picker's j() and then e().
 */
package com.ss.union.interactstory.mine;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * The type Save click listener.
 */
/* package */final class SaveClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TimePickerDialog picker;

    /**
     * Instantiates a new Save click listener.
     */
    SaveClickListener(TimePickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7493).isSupported) {
            return;
        }
        // No cancel or not-set listener is notified on this path.
        picker.onSaveClicked(view);
    }
}
