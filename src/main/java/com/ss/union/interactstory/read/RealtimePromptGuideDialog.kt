/*
 * Shows a guide dialog that cannot be cancelled, with a confirm area and a cancel area. Each area
 * passes true or false to confirmCallback and then dismisses. The view comes from a binding
 * inflated in onCreateView, the listeners are set in onViewCreated, and onCreateDialog builds a
 * centered, dimmed window with a transparent background.
 */
package com.ss.union.interactstory.read

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.union.interactstory.databinding.RealtimePromptGuideBindingBase as IsDialogRealtimePromptGuideBinding
import com.ss.union.interactstory.fiction.configWindow
import com.ss.union.interactstory.fiction.setClickListener
import com.ss.union.interactstory.ui.dialog.ISDialogFragment

class RealtimePromptGuideDialog : ISDialogFragment() {

    /**
     * Set in onCreateView; onViewCreated reads it, so that order must hold.
     */
    private lateinit var viewBinding: IsDialogRealtimePromptGuideBinding
    /**
     * Set by the caller before showing. While the callback is null, both buttons only dismiss.
     */
    var confirmCallback: ((Boolean) -> Unit)? = null

    init {
        // Back presses and touches outside do not dismiss the dialog, so only the two buttons can
        // close it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = IsDialogRealtimePromptGuideBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.confirmLayout.setClickListener {
            // The callback runs before dismiss, so the caller gets the choice while the fragment
            // is still attached.
            confirmCallback?.invoke(true)
            dismiss()
        }
        viewBinding.cancelLayout.setClickListener {
            confirmCallback?.invoke(false)
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the dialog with the fragment's theme and applies configWindow before changing the
        // window.
        return Dialog(requireContext(), theme).apply {
            configWindow()
            window?.let {
                window?.run {
                    // A dim amount of 0.7 darkens the screen behind the dialog.
                    setDimAmount(0.7f)
                }
                it.setBackgroundDrawableResource(android.R.color.transparent)
                it.setGravity(Gravity.CENTER)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
