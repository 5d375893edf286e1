/*
 * Sends clicks on the confirm button to AdultRuleDialog.onConfirmClick, which calls that dialog's
 * listener if one is set.
 */
package com.ss.union.interactstory.certification3;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    private final AdultRuleDialog dialog;

    ConfirmClickListener(AdultRuleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onConfirmClick(v);
    }
}
