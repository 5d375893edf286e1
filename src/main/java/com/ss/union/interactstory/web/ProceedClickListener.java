/*
 * Binds one SslErrorHandler to the SSL dialog's positive button. A click forwards handler, dialog
 * and which to SslWebViewClient.proceedSslError, which calls proceed() unless the patch proxy
 * takes the call.
 */
package com.ss.union.interactstory.web;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ProceedClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SslErrorHandler handler;

    ProceedClickListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 11378).isSupported) {
            return;
        }
        SslWebViewClient.proceedSslError(handler, dialog, which);
    }
}
