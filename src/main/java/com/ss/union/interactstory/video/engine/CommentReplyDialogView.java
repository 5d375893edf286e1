/*
 * Builds a reply bar from a data-bound layout, an edit field and a send button, where the field's
 * text sets the button's enabled state and opacity. The field is non-focusable and routes taps
 * through LoginClickListener to onLoginClick, while the send button goes through SendClickListener
 * to onSendClick. Both paths end in the host's ReplyCallback, so nothing happens until it is set.
 * Each method first asks PatchProxy whether to redirect the call and returns early if so.
 */
package com.ss.union.interactstory.video.engine;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.collection.LongSparseArray;
import androidx.databinding.DataBindingUtil;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.ReplyEditBinding;
import com.ss.union.interactstory.utils.ViewUtils;
import com.ss.union.login.view.KeyboardUtils;

public class CommentReplyDialogView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ReplyEditBinding binding;
    private final LongSparseArray<String> textHolder;
    /**
     * Null until setReplyCallback is called; while null, both click handlers do nothing.
     */
    private ReplyCallback replyCallback;
    private long fictionId = 0L;
    private boolean enabled = false;

    /**
     * onLogin fires when the field is tapped with the keyboard hidden; onSend receives the
     * untrimmed field text.
     */
    public interface ReplyCallback {
        void onLogin();
        void onSend(String text);
    }

    public CommentReplyDialogView(Context context) {
        this(context, null);
    }

    public CommentReplyDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentReplyDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textHolder = new LongSparseArray<>();
        initViews();
    }

    public void setReplyCallback(ReplyCallback replyCallback) {
        this.replyCallback = replyCallback;
    }

    public void setFictionId(long fictionId) {
        this.fictionId = fictionId;
    }

    public void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 10955).isSupported) {
            return;
        }
        binding.editText.setText(text);
    }

    public void setHintText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 10956).isSupported) {
            return;
        }
        binding.editText.setHint(text);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10946).isSupported) {
            return;
        }
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.is_dialog_comment_reply_layout, this, true);

        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0xFFFF)});

        binding.editText.addTextChangedListener(
            new TextWatcher() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public void afterTextChanged(Editable s) {
                    if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 10945).isSupported) {
                        return;
                    }
                    // Trimming means whitespace-only input such as "  " disables the button, while
                    // " a " enables it; the untrimmed text is still what gets sent.
                    binding.sendText.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
                    updateSendAlpha();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
            });

        // With focus off, a tap on the field reaches the click listener set next, which routes to
        // onLoginClick.
        binding.editText.setFocusable(false);
        binding.editText.setOnClickListener(new LoginClickListener(this));
        binding.sendText.setOnClickListener(new SendClickListener(this));
        // setFilters replaces the array set earlier, so the field's effective length cap is 2000
        // characters.
        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000)});
    }

    final void onLoginClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10949).isSupported) {
            return;
        }
        Activity activity = ViewUtils.getActivity(v);
        // All three conditions must hold; with the keyboard open or no Activity found from the
        // view, the tap is ignored.
        if (activity != null && !KeyboardUtils.isKeyboardVisible(activity) && replyCallback != null) {
            replyCallback.onLogin();
        }
    }

    final void onSendClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10954).isSupported) {
            return;
        }
        // A click that ViewUtils.isRapidClick judges too soon after a previous one is dropped, so
        // onSend does not fire twice.
        if (ViewUtils.isRapidClick()) {
            return;
        }
        if (replyCallback != null) {
            // No emptiness check here; blank text is kept out only by the button being disabled in
            // afterTextChanged.
            replyCallback.onSend(binding.editText.getText().toString());
        }
    }

    /**
     * Dims the send button to 0.4 while the field holds no characters other than whitespace.
     */
    private void updateSendAlpha() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10953).isSupported) {
            return;
        }
        // Uses the same trim test as afterTextChanged, so the opacity and the enabled state agree.
        if (TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
            binding.sendText.setAlpha(0.4F);
        } else {
            binding.sendText.setAlpha(1.0F);
        }
    }
}
