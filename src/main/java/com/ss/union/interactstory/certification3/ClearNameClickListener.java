/*
 * Sends clicks on the name clear button to CertificateDialog.clearName, which empties the name
 * field.
 */
package com.ss.union.interactstory.certification3;

import android.view.View;

public final class ClearNameClickListener implements View.OnClickListener {

    private final CertificateDialog dialog;

    ClearNameClickListener(CertificateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.clearName(v);
    }
}
