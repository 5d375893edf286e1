/*
 * Posted with a delay by CertificateDialog.showTip; when it runs, it calls hideTip to close the
 * agreement tip popup.
 */
package com.ss.union.interactstory.certification3;

public final class DismissRunnable implements Runnable {

    private final CertificateDialog dialog;

    DismissRunnable(CertificateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.hideTip();
    }
}
