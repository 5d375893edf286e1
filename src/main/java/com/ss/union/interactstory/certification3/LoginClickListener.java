/*
 * Sends clicks on the login button to LoginRuleDialog.onLoginClick, which calls the login listener
 * if one is set.
 */
package com.ss.union.interactstory.certification3;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {

    private final LoginRuleDialog dialog;

    LoginClickListener(LoginRuleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.onLoginClick(v);
    }
}
