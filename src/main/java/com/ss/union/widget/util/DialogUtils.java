/*
 * Shows or dismisses a dialog only when its activity is non-null and not finishing, the dialog is
 * non-null, and its showing state calls for the change; in every other case the call does nothing.
 */
package com.ss.union.widget.util;

import android.app.Activity;
import android.app.Dialog;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DialogUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showDialog(Activity activity, Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{activity, dialog}, null, changeQuickRedirect, true, 12633).isSupported) {
            return;
        }
        // An already-showing dialog is left alone, so a repeated show is a no-op.
        if (activity == null || activity.isFinishing() || dialog == null || dialog.isShowing()) {
            return;
        }
        dialog.show();
    }

    public static void dismissDialog(Activity activity, Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{activity, dialog}, null, changeQuickRedirect, true, 12632).isSupported) {
            return;
        }
        // Only a showing dialog is dismissed; a null activity or dialog, or a finishing activity,
        // returns silently.
        if (activity == null || activity.isFinishing() || dialog == null || !dialog.isShowing()) {
            return;
        }
        dialog.dismiss();
    }
}
