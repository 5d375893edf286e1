package com.ss.union.interactstory.detail;

import android.view.View;

/**
 * Passes a tap on "how to get" to the tip dialog.
 */
public final class GetTipClickListener implements View.OnClickListener {
    private final BlastPearGiveDialogFragment dialog;

    GetTipClickListener(BlastPearGiveDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onGetTipClicked(view);
    }
}
