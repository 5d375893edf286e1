package com.ss.union.interactstory.detail;

import android.view.View;

/**
 * Passes a tap on the close button to the tip dialog.
 */
public final class CloseClickListener implements View.OnClickListener {
    private final BlastPearGiveDialogFragment dialog;

    CloseClickListener(BlastPearGiveDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onCloseClicked(view);
    }
}
