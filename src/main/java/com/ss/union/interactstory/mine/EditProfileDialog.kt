package com.ss.union.interactstory.mine

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.ss.union.interactstory.databinding.EditProfileDialogBinding

/**
 * Edits one profile text (nickname or signature): a length-limited field, cancel and save. Save
 * hands the text to the confirm callback and closes the dialog.
 */
class EditProfileDialog(context: Context) : Dialog(context) {

    private val binding = EditProfileDialogBinding.inflate(LayoutInflater.from(context))
    private var onConfirm: ((String) -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.cancelText.setOnClickListener { dismiss() }
        binding.saveText.setOnClickListener {
            onConfirm?.invoke(binding.profileEdit.getCurContent())
            dismiss()
        }
    }

    fun setHint(hint: String) {
        binding.profileEdit.setTextHint(hint)
    }

    fun setContent(content: String) {
        binding.profileEdit.setContent(content)
    }

    fun setMaxLength(maxLength: Int) {
        binding.profileEdit.setMaxLength(maxLength)
    }

    fun setOnConfirm(onConfirm: (String) -> Unit) {
        this.onConfirm = onConfirm
    }
}
