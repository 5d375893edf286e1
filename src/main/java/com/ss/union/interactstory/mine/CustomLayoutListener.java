/*
 * Receives a layout View from the picker library through a(View) and passes it to
 * TimePickerDialog.bindLayout, which wires the cancel, save and not-set buttons.
 */
package com.ss.union.interactstory.mine;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Custom date picker layout listener.
 */
/* package */final class CustomLayoutListener implements com.bytedance.ad.pickerview.a.d.a_2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TimePickerDialog picker;

    /**
     * Instantiates a new Custom layout listener.
     */
    CustomLayoutListener(TimePickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void a(View layout) {
        if (PatchProxy.proxy(new Object[]{layout}, this, changeQuickRedirect, false, 7491).isSupported) {
            return;
        }
        // TimePickerDialog.initPicker creates this listener with itself as the argument, so picker
        // is the dialog that built the picker.
        picker.bindLayout(layout);
    }
}
