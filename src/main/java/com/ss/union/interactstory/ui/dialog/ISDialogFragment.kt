/*
 * Base dialog fragment that routes its dialog's cancel and dismiss callbacks through a
 * WeakDialogListener, ignores showNow while already added, and forwards each dismissal to one
 * optional listener that is cleared after firing.
 */
package com.ss.union.interactstory.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bytedance.services.apm.api.ApmReporter
import com.ss.android.agilelogger.ALog

private const val TAG = "ISDialogFragment"
private const val SAVED_DIALOG_STATE_TAG = "android:savedDialogState"

open class ISDialogFragment : DialogFragment() {
    private var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // 暂时关闭 showsDialog，由下方自行配置对话框，并使用弱引用监听器
        if (showsDialog) {
            showsDialog = false
            super.onActivityCreated(savedInstanceState)
            showsDialog = true
        } else {
            super.onActivityCreated(savedInstanceState)
        }

        val dialog = dialog
        val view = view
        // The served fragment library (1.3) has already put the view in the dialog when it was
        // created; it is set here only when it is not there yet.
        if (dialog != null && view != null && view.rootView != dialog.window?.decorView) {
            // Throws IllegalStateException when the view already sits in another container.
            check(view.parent == null) { "DialogFragment can not be attached to a container view" }
            dialog.setContentView(view)
        }

        val activity = activity
        if (dialog != null && activity != null) {
            dialog.setOwnerActivity(activity)
        }
        if (dialog != null) {
            dialog.setCancelable(isCancelable)

            val dismissListener = WeakDialogListener(this)
            dialog.setOnCancelListener(dismissListener)
            dialog.setOnDismissListener(dismissListener)
            // Reads the dialog state from the same key the DialogFragment superclass saves it
            // under.
            if (savedInstanceState != null) {
                val dialogState = savedInstanceState.getBundle(SAVED_DIALOG_STATE_TAG)
                if (dialogState != null) {
                    dialog.onRestoreInstanceState(dialogState)
                }
            }
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        // A second show for an added fragment only logs and reports the class name, then returns
        // without showing.
        if (isAdded) {
            val message = "${javaClass.canonicalName} isAdded when show"
            ALog.e(TAG, message)
            ApmReporter.report(message)
            return
        }
        super.showNow(manager, tag)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener receives getDialog() rather than the parameter and is then cleared, so it
        // fires once per registration.
        dismissListener?.onDismiss(getDialog())
        dismissListener = null
    }

    fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener?) {
        this.dismissListener = dismissListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
