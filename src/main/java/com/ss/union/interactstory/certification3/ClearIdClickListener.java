/*
 * Sends clicks on the ID clear button to CertificateDialog.clearId, which empties the ID-number
 * field.
 */
package com.ss.union.interactstory.certification3;

import android.view.View;

public final class ClearIdClickListener implements View.OnClickListener {

    private final CertificateDialog dialog;

    ClearIdClickListener(CertificateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.clearId(v);
    }
}
