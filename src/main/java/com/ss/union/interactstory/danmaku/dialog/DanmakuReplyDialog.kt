/*
 * Shows a bottom-anchored, undimmed dialog for typing a danmaku reply and passes valid text to the
 * callback set with setOnSubmit. onCreate inflates the binding, sets up the window and then calls
 * setupInput, which wires the counter, the send button state, the keyboard Done action and the
 * send click. Dialog runs onCreate before its first display, so binding exists by the time show()
 * clears the field and reports the keyboard event for the current fiction. setFiction changes
 * which fiction the next report uses. The dialog never dismisses itself after sending.
 */
package com.ss.union.interactstory.danmaku.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo

import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.DanmakuReplyBinding
import com.ss.union.interactstory.danmaku.report.DanmakuEventTracker
import com.ss.union.interactstory.fiction.storyType
import com.ss.union.interactstory.utils.ViewUtils
import com.ss.union.model.core.Fiction

class DanmakuReplyDialog(private val mDanmaContext: Context, fiction: Fiction) : Dialog(mDanmaContext) {
    private lateinit var binding: DanmakuReplyBinding
    private var onSubmit: ((String) -> Unit)? = null

    private var fiction = fiction

    fun setFiction(fiction: Fiction) {
        this.fiction = fiction
    }

    fun getOnSubmit(): ((String) -> Unit)? {
        return onSubmit
    }

    fun setOnSubmit(onSubmit: ((String) -> Unit)?) {
        this.onSubmit = onSubmit
    }

    /**
     * Hard cap applied by the InputFilter, while limit is a soft cap: longer text can be typed but
     * is refused on send.
     */
    private val maxLength = 0xffff
    private val limit = 50
    private var count = 16

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DanmakuReplyBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            // Let the dialog take focus so the soft keyboard can be shown
            clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                        or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Asks for the soft keyboard to be open whenever the dialog window has focus.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            // Both branches leave the content behind the dialog undimmed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                setDimAmount(0f)
            }
            // Runs only when the dialog has a window, since it sits inside the window block.
            setupInput()
        }
    }

    private fun setupInput() {
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Example: 53 characters gives overLength 3, so the counter shows "-3"; at exactly 50
            // the counter is hidden.
            override fun afterTextChanged(editable: Editable?) {
                val overLength = editable.toString().length - limit
                if (overLength > 0) {
                    binding.limitText.visibility = View.VISIBLE
                    binding.limitText.text = (-overLength).toString()
                } else {
                    binding.limitText.visibility = View.GONE
                }
                // Whitespace-only text such as three spaces trims to empty, which disables the
                // button and fades it to half opacity.
                val enable = editable.toString().isNotEmpty() && !TextUtils.isEmpty(
                    editable.toString().trim()
                )

                binding.sendText.isEnabled = enable
                binding.sendText.alpha = if (enable) {
                    1F
                } else {
                    0.5f
                }
            }
        })

        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                // performClick returns true only if a click listener ran, which tells the editor
                // the Done action was handled.
                binding.sendText.performClick()
            } else {
                false
            }
        }

        binding.sendText.setOnClickListener {
            if (ViewUtils.isRapidClick()) {
                return@setOnClickListener
            }

            // Text over the soft cap is refused with a toast and is not submitted.
            if (binding.editText.text.length > limit) {
                ToastUtils.show(context, R.string.is_danmaku_limit_max_length)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.editText.text.trim())) {
                return@setOnClickListener
            }
            // Hands over the untrimmed text; clearing the field and closing the dialog are left to
            // the caller.
            onSubmit?.invoke(binding.editText.text.toString())
        }
    }

    override fun show() {
        super.show()
        // Empties the field on every show, so a reopened dialog starts blank.
        binding.editText.setText("")
        DanmakuEventTracker.reportKeyboardShow(fiction.id, fiction.storyType)
    }


}
