package com.ss.union.interactstory.detail;

import android.view.View;

/**
 * Passes a tap on the two-bean option to the tip dialog.
 */
public final class TwoPearClickListener implements View.OnClickListener {
    private final BlastPearGiveDialogFragment dialog;

    TwoPearClickListener(BlastPearGiveDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onDownvoteClicked(view);
    }
}
