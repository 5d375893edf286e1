package com.ss.union.interactstory.detail;

import android.view.View;

/**
 * Passes a tap on the "how to get" arrow to the tip dialog.
 */
public final class GetTipArrowClickListener implements View.OnClickListener {
    private final BlastPearGiveDialogFragment dialog;

    GetTipArrowClickListener(BlastPearGiveDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onTipArrowClicked(view);
    }
}
