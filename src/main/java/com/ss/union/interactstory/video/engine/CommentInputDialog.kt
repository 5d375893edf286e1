/*
 * Shows a bottom-anchored, undimmed input dialog for writing a comment or a reply to a Comment,
 * with the soft keyboard kept open. show() lets normal users straight in and otherwise starts a
 * login, retrying show() after a successful one. onCreate inflates the layout, so binding is
 * usable only after the first show. Non-blank text enables the send button, and tapping it or
 * pressing Done hands the raw text to onSendListener.
 */
package com.ss.union.interactstory.video.engine

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.DanmakuReplyBinding
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.utils.ViewUtils
import com.ss.union.login.view.KeyboardUtils
import com.ss.union.model.User
import com.ss.union.model.comment.Comment
import com.ss.union.user.callback.UserCallback
import com.ss.union.user.login.LoginManager

class CommentInputDialog(
    private val reply: Comment?,
    context: Context,
    private val storyId: Long,
    private val source: String,
    private val target: String,
) : Dialog(context) {

    lateinit var binding: DanmakuReplyBinding

    var onSendListener: ((String) -> Unit)? = null

    /**
     * Caps input at 65535 characters through the LengthFilter set in setupViews.
     */
    private val maxLength = 64 * 1024 - 1
    /**
     * Both the counter and the send check compare against this; text longer than it shows the
     * negative overshoot, e.g. limit 10 and 12 chars gives "-2".
     */
    private val limit = Int.MAX_VALUE
    private var maxLines = 16

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DanmakuReplyBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
            it.setGravity(Gravity.BOTTOM)
            it.decorView.setPadding(0, 0, 0, 0)
            // Clearing these flags lets the EditText take focus and receive the soft keyboard
            // inside the dialog window.
            it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            // Either branch leaves the content behind the dialog undimmed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                it.setDimAmount(0f)
            }
            it.decorView.setPadding(0, 0, 0, 0)
            setupViews()
        }
    }

    private fun setupViews() {
        val sendText = binding.sendText
        sendText.text = "发送"
        // With a reply target the hint names that comment author's nickname; otherwise the default
        // hint is used.
        val hint = reply?.let {
            context.getString(R.string.is_reply_post_input_hint_empty, it.account.nickname)
        } ?: context.getString(R.string.is_reply_post_input_hint_default)
        binding.editText.hint = hint

        binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length - limit > 0) {
                    binding.limitText.visibility = View.VISIBLE
                    binding.limitText.text = (limit - s.toString().length).toString()
                } else {
                    binding.limitText.visibility = View.GONE
                }

                // Whitespace-only text counts as empty, so the button stays disabled at half
                // opacity.
                if (s.toString().isEmpty() || TextUtils.isEmpty(s.toString().trim())) {
                    binding.sendText.isEnabled = false
                    binding.sendText.alpha = 0.5f
                } else {
                    binding.sendText.isEnabled = true
                    binding.sendText.alpha = 1.0f
                }
            }
        })

        // performClick returns true only when a click listener is set, so Done is consumed only
        // then; other actions fall through to default handling.
        binding.editText.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            actionId == EditorInfo.IME_ACTION_DONE && binding.sendText.performClick()
        }

        // Rapid taps, over-limit text and blank text are rejected in that order; the untrimmed
        // text is passed on, and the dialog neither dismisses nor clears itself here.
        binding.sendText.setOnClickListener {
            if (ViewUtils.isRapidClick()) return@setOnClickListener
            if (binding.editText.text.length > limit) {
                ToastUtils.show(context, R.string.is_danmaku_limit_max_length)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.editText.text.trim())) {
                return@setOnClickListener
            }
            onSendListener?.invoke(binding.editText.text.toString())
        }
    }


    /**
     * Hides the keyboard from the focused TextView before the window goes away.
     */
    override fun dismiss() {
        currentFocus?.let {
            if (it is TextView) {
                KeyboardUtils.hideKeyboardForView(context, it)
            }
        }
        super.dismiss()
    }

    override fun show() {
        Log.e("CommentInputDialog", "show: $source")
        if (ISUtils.isNormalUser()) {
            super.show()
            // Runs after super.show() because binding is created in onCreate during the first
            // show; each show also discards any earlier draft.
            binding.editText.setText("")
            KeyboardUtils.trackCommentKeyboardShow(
                "story",
                if ("floatmenu" == source || "endingpage" == source) { "videoplayer" } else source,
                storyId,
                target
            )
        } else {
            LoginManager.getInstance()
                .loginWithCallback(ViewUtils.getActivity(context), source, object : UserCallback {
                    override fun onSuccess(user: User?) {
                        // The retried show() checks isNormalUser again, so it can loop back into
                        // login.
                        if (user != null && user.accountType != 3) {
                            show()
                        }
                    }

                    override fun onCancel() {}
                })
        }
    }
}
