/*
 * Turns the download library's toast and dialog requests into Android UI. Toasts are only logged.
 * Each dialog request builds and shows a new AlertDialog from the fields of a b_2. When b_2.i is
 * set it becomes the dialog's whole view; otherwise a titled two-button dialog is built, and the
 * nested listeners pass clicks and cancellation back to info.h.
 */
package com.ss.union.interactstory.download.config

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable

import com.ss.android.agilelogger.ALog
import com.ss.android.download.api.config.k
import com.ss.android.download.api.download.DownloadModel
import com.ss.android.download.api.model.b_2

object AlertDialogProvider : k {
    /**
     * Passes a positive click to info.h.a, and does nothing extra when info.h is null.
     */
    class PositiveClickListener(private val info: b_2) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, which: Int) {
            if (info.h != null) {
                info.h.a(dialogInterface)
            }
        }

    }

    class NegativeClickListener(private val info: b_2) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, which: Int) {
            info.h?.b(dialogInterface)
        }
    }

    /**
     * Only the standard dialog gets this listener; the custom-view dialog is not cancelable.
     */
    class CancelClickListener(private val info: b_2) : DialogInterface.OnCancelListener {
        override fun onCancel(dialogInterface: DialogInterface?) {
            info.h?.c(dialogInterface)
        }

    }

    /**
     * Shows nothing and only writes an error log. The model name follows the scene with no
     * separator, so scene 2 and name "Game" log "scene: 2Game"; a null model adds nothing.
     */
    override fun showToastWithDuration(
        scene: Int,
        context: Context?,
        model: DownloadModel?,
        message: String?,
        icon: Drawable?,
        duration: Int
    ) {
        ALog.e("ISDownloadConfig", "toast: $message scene: $scene${if (model == null) "" else model.name}")
    }

    override fun showAlertDialog(info: b_2): Dialog? {
        return buildAlertDialog(info)
    }

    private fun buildAlertDialog(info: b_2?): Dialog? {
        // A null info gives no dialog rather than an error.
        if (info == null) return null
        // The custom-view path uses create() and then show(), and is non-cancelable, so the back
        // key does not dismiss it.
        if (info.i != null) {
            val alertDialog = AlertDialog.Builder(info.a).create()
            alertDialog.setView(info.i)
            alertDialog.setCancelable(false)
            alertDialog.show()
            return alertDialog
        } else {
            val dialog = AlertDialog.Builder(info.a)
                .setTitle(info.b)
                .setMessage(info.c)
                .setPositiveButton(info.d, PositiveClickListener(info))
                .setNegativeButton(info.e, NegativeClickListener(info))
                .setOnCancelListener(CancelClickListener(info))
            // The icon is set only when info.g is non-null.
            if (info.g != null) {
                dialog.setIcon(info.g!!)
            }
            // show() returns the shown dialog, so canceled-on-touch-outside is applied from info.f
            // after it is on screen.
            val alertDialog = dialog.show()
            alertDialog.setCanceledOnTouchOutside(info.f!!)
            return alertDialog
        }
    }
}
