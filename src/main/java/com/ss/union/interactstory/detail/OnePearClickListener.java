package com.ss.union.interactstory.detail;

import android.view.View;

/**
 * Passes a tap on the one-bean option to the tip dialog.
 */
public final class OnePearClickListener implements View.OnClickListener {
    private final BlastPearGiveDialogFragment dialog;

    OnePearClickListener(BlastPearGiveDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.onUpvoteClicked(view);
    }
}
