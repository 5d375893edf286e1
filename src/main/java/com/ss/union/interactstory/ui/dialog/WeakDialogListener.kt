/*
 * Relays a dialog's cancel and dismiss callbacks to a DialogFragment held only through a weak
 * reference, so the dialog does not keep the fragment reachable; once it is collected, callbacks
 * are dropped.
 */
package com.ss.union.interactstory.ui.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

class WeakDialogListener(dialogFragment: DialogFragment) :
    DialogInterface.OnCancelListener,
    DialogInterface.OnDismissListener {

    private val dialogRef = WeakReference(dialogFragment)

    override fun onDismiss(dialog: DialogInterface?) {
        dialog?.let { dialogRef.get()?.onDismiss(it) }
    }

    override fun onCancel(dialog: DialogInterface?) {
        dialog?.let { dialogRef.get()?.onCancel(it) }
    }
}
