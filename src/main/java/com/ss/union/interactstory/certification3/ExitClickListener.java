/*
 * Sends clicks on the exit button to LoginRuleDialog.onExitClick, which calls the exit listener if
 * one is set.
 */
package com.ss.union.interactstory.certification3;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {

    private final LoginRuleDialog dialog;

    ExitClickListener(LoginRuleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onExitClick(v);
    }
}
