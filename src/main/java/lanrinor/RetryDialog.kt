/*
 * Shows a centred dialog with a message and two buttons. The left button calls onRetry and the
 * right calls onCancel, and each then dismisses. Layout, view lookup and wiring all happen in
 * init, before onCreate. onCreate then makes the window background transparent and stops outside
 * touches from cancelling. The views are nullable, so a missing id leaves that part unset instead
 * of throwing.
 */
package lanrinor

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.ss.union.interactstory.R

class RetryDialog(context: Context, private val content: String, val listener: RetryListener) :
    Dialog(context) {

    private val contentView: TextView?
    private val leftButton: TextView?
    private val rightButton: TextView?

    init {
        setContentView(R.layout.is_dialog_ad_retry)
        contentView = findViewById(R.id.is_content_tv)
        leftButton = findViewById(com.ss.union.base.R.id.btn_left_tv)
        rightButton = findViewById(com.ss.union.base.R.id.btn_right_tv)
        contentView?.text = content
        // When the dialog has no window, this sizing step is skipped.
        with(window) {
            this?.attributes?.let {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.gravity = Gravity.CENTER
            }
        }

        leftButton?.setOnClickListener {
            // The listener runs before dismiss, so it sees the dialog still showing.
            listener.onRetry()
            dismiss()
        }

        rightButton?.setOnClickListener {
            listener.onCancel()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // This affects only outside touches; a back press can still cancel the dialog, and then
        // neither listener method runs.
        this.setCanceledOnTouchOutside(false)
    }

    interface RetryListener {
        fun onRetry()
        fun onCancel()
    }
}
