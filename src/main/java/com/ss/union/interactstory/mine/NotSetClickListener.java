package com.ss.union.interactstory.mine;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * The type Not set click listener.
 */
/* package */final class NotSetClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TimePickerDialog picker;

    /**
     * Instantiates a new Not set click listener.
     */
    NotSetClickListener(TimePickerDialog picker) {
        this.picker = picker;
    }

    /**
     * Forwards to onNotSetClicked, which calls any NotSetListener first and then picker.e(), the
     * same order as cancel.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7494).isSupported) {
            return;
        }
        picker.onNotSetClicked(view);
    }
}
