/*
 * Sends clicks on the agreement check box to CertificateDialog.toggleAgreement, which flips the
 * dialog's agreed flag.
 */
package com.ss.union.interactstory.certification3;

import android.view.View;

public final class AgreeToggleClickListener implements View.OnClickListener {

    private final CertificateDialog dialog;

    AgreeToggleClickListener(CertificateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.toggleAgreement(v);
    }
}
