/*
 * Bottom comment and reply input bar that switches between a collapsed one-line field and an
 * expanded editor, and keeps unsent text per target id. A tap on the unfocusable field goes
 * through EditClickListener to onInputClick. That method checks login, builds a CommentTarget from
 * the hosting activity and calls setReplyTarget, which sets the hint and draftId and toggles the
 * keyboard; it then reports onEditStart. setEditing(true) expands the field and restores any draft
 * stored under draftId. setEditing(false) stores the current text under that id unless saveDraft
 * ran since, then resets draftId to fictionId. The send button reaches onSendClick through
 * SendClickListener, and onSendClick hands the text to ReplyCallback.onSend.
 */
package com.ss.union.interactstory.detail.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.collection.LongSparseArray;
import androidx.databinding.DataBindingUtil;

import com.bytedance.common.utility.Logger;
import com.ss.union.core.AppContext;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.comment.DoubleDeckCommentActivity;
import com.ss.union.interactstory.comment.event.CommentTarget;
import com.ss.union.interactstory.community.postdetail.PostDetailActivity;
import com.ss.union.interactstory.databinding.DanmakuEditBinding;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ViewUtils;
import com.ss.union.login.view.KeyboardUtils;
import com.ss.union.model.User;
import com.ss.union.user.login.LoginManager;

/**
 * 评论和回复的UI
 */

public class CommentReplyView extends LinearLayout {
    private DanmakuEditBinding binding;
    /**
     * Receives edit-start and send notifications; both call sites check it for null, so leaving it
     * unset simply drops them.
     */
    private ReplyCallback replyCallback;
    // 当前草稿对应的Id
    private long draftId;
    /**
     * Fallback draft key: setEditing(false) resets draftId to this value, and onInputClick passes
     * it into each CommentTarget it builds.
     */
    private long fictionId;

    /**
     * Set by saveDraft so the next collapse skips storing the text; the collapse branch of
     * setEditMode clears it again, so it covers exactly one collapse.
     */
    private boolean sent = false;
    /**
     * Unsent text keyed by draftId. Example: a target whose commentId is 100 sets draftId to 100.
     * Collapsing after typing "hi" stores 100 -> "hi", and expanding again for 100 puts "hi" back
     * into the field.
     */
    private LongSparseArray<String> draftStore = new LongSparseArray<>();

    public CommentReplyView(Context context) {
        this(context, null);
    }

    public CommentReplyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setReplyCallback(ReplyCallback replyCallback) {
        this.replyCallback = replyCallback;
    }

    public void setFictionId(long fictionId) {
        this.fictionId = fictionId;
    }

    public void setText(String text) {
        binding.editText.setText(text);
    }

    public void setHintText(String text) {
        binding.editText.setHint(text);
    }

    private void initViews() {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // LinearLayout.
        binding = (DanmakuEditBinding) DataBindingUtil.inflate((LayoutInflater)
                        getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.is_detail_comment_reply_layout,
                this, true);

        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(65535)});

        // Runs on every edit, including the setText calls in setEditMode, so the send button
        // follows draft restores and clears as well as typing.
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.sendText.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
                updateSendButton();
            }
        });
        // Unfocusable while collapsed, so a tap reaches the click listener instead of starting
        // text entry; setEditing(true) makes it focusable again.
        binding.editText.setFocusable(false);
        binding.editText.setOnClickListener(new EditClickListener(this));
        binding.sendText.setOnClickListener(new SendClickListener(this));
        // setFilters replaces the whole filter array, so this 2000-character limit is the one in
        // force after initViews.
        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000)});
    }

    /**
     * Returns early while the keyboard is visible, leaving the target and the callback untouched.
     * The context must be an Activity for the cast. When not logged in, checkLogin starts the
     * login flow and no target is set, but onEditStart is still reported.
     */
    final void onInputClick(View view) {
        if (KeyboardUtils.isKeyboardVisible((Activity) CommentReplyView.this.getContext())) {
            return;
        }
        if (checkLogin()) {
            // The hosting activity picks the source: DOUBLE_DECK, POST, or FICTION for any other
            // context, each built with fictionId.
            if (getContext() instanceof DoubleDeckCommentActivity) {
                setReplyTarget(new CommentTarget(CommentTarget.CommentSource.DOUBLE_DECK, fictionId));

            } else if (getContext() instanceof PostDetailActivity) {
                setReplyTarget(new CommentTarget(CommentTarget.CommentSource.POST, fictionId));
            } else {
                setReplyTarget(new CommentTarget(CommentTarget.CommentSource.FICTION, fictionId));
            }
        }
        if (replyCallback != null) {
            replyCallback.onEditStart();
        }
    }

    /**
     * Taps judged rapid by ViewUtils.isRapidClick are ignored. The text goes out untrimmed, and
     * this method neither clears the field nor marks it sent.
     */
    final void onSendClick(View view) {
        if (ViewUtils.isRapidClick()) {
            return;
        }
        if (replyCallback != null) {
            replyCallback.onSend(binding.editText.getText().toString());
        }
    }

    private boolean isLoggedIn() {
        User user = AppContext.getInstanceOrDefault().getCurrentUser();
        // Counts as logged in only when there is a current user whose account type isn't 3.
        return user != null && user.getAccountType() !=3;
    }

    /**
     * Returns true when logged in; otherwise it starts the login flow tagged "comment" and returns
     * false without waiting for the outcome.
     */
    private boolean checkLogin() {
        if (!isLoggedIn()) {
            LoginManager.getInstance().login(getContext(), "comment");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sources other than FICTION, POST, COMMENT and DOUBLE_DECK leave the hint unchanged. draftId
     * takes the target's commentId whatever the source, and that id chooses the draft the next
     * expand restores.
     */
    public void setReplyTarget(CommentTarget target) {
        if (target.source == CommentTarget.CommentSource.FICTION || target.source == CommentTarget.CommentSource.POST) {
            binding.editText.setHint(getResources().getString(R.string.is_comment_editor_hint));
        } else if (target.source == CommentTarget.CommentSource.COMMENT || target.source == CommentTarget.CommentSource.DOUBLE_DECK) {
            binding.editText.setHint(getResources().getString(R.string.is_comment_editor_reply_hint));
        }
        draftId = target.commentId;
        KeyboardUtils.toggleKeyboard(getContext());
    }

    // 标记已发送并移除当前草稿
    public void saveDraft() {
        // The field text is not touched here; the next setEditing(false) sees the flag, skips
        // storing, and clears the field.
        sent = true;
        draftStore.remove(draftId);
    }

    /**
     * Expanding shows the send button and runs setEditMode(true) before focusing. Collapsing runs
     * setEditMode(false) first, which stores the text under the current draftId, and only then
     * resets draftId to fictionId. Swapping those two steps would file the draft under fictionId.
     */
    public void setEditing(boolean edit) {
        if (edit) {
            binding.divider.setVisibility(GONE);
            binding.sendText.setVisibility(VISIBLE);
            setEditMode(true);
            binding.editText.setGravity(Gravity.TOP);
            binding.editText.setFocusable(true);
            binding.editText.setFocusableInTouchMode(true);
            binding.editText.requestFocus();
        } else {
            binding.divider.setVisibility(VISIBLE);
            setEditMode(false);
            binding.sendText.setVisibility(GONE);
            draftId = fictionId;
            binding.editText.setFocusable(false);
        }
    }

    private void setEditMode(boolean editing) {
        // The cast to LinearLayout.LayoutParams requires the field's parent to be a LinearLayout;
        // the height switches between the expanded and collapsed dimensions.
        LayoutParams layoutParams = (LayoutParams) binding.editText.getLayoutParams();
        layoutParams.height = editing ? getResources().getDimensionPixelSize(R.dimen.is_dimen_86_dp) :
                getResources().getDimensionPixelSize(R.dimen.is_dimen_38_dp);
        binding.editText.setLayoutParams(layoutParams);
        binding.editText.setTextColor(editing ? getResources().getColor(R.color.is_detail_text_color_33) : getResources().getColor(R.color.is_detail_text_color_99));

        // The container background must be a GradientDrawable; its corner radius is changed in
        // place for each mode.
        GradientDrawable backgroundDrawable = (GradientDrawable) binding.editLayout.getBackground();
        backgroundDrawable.setCornerRadius(editing ? getResources().getDimensionPixelSize(R.dimen.is_dimen_8_dp) : getResources().getDimensionPixelSize(R.dimen.is_dimen_19_dp));
        binding.editLayout.setBackground(backgroundDrawable);
        if (editing) {
            int padding = getResources().getDimensionPixelSize(R.dimen.is_dimen_10_dp);
            binding.editLayout.setPadding(padding, binding.editLayout.getPaddingTop(), padding, binding.editLayout.getPaddingBottom());
            // Enable state is computed from the current text before any draft is restored;
            // restoring below fires the TextWatcher, which computes it again.
            binding.sendText.setEnabled(!TextUtils.isEmpty(binding.editText.getText().toString().trim()));
            updateSendButton();
            binding.editText.setSelection(binding.editText.getText().length());
            binding.editText.setMaxLines(Integer.MAX_VALUE);
            binding.editText.setSingleLine(false);
            binding.countText.setVisibility(GONE);
            // A missing or empty draft leaves the field's text as it is; a non-empty one replaces
            // it and puts the cursor at its end.
            String draftStr = draftStore.get(draftId);
            Logger.d("CommentReplyView", "draftId:" + draftId + ",draftStr:" + draftStr);
            if (!TextUtils.isEmpty(draftStr)) {
                binding.editText.setText(draftStr);
                binding.editText.setSelection(draftStr.length());
            }
            binding.editText.requestFocus();
        } else {
            int padding = getResources().getDimensionPixelSize(R.dimen.is_dimen_14_dp);
            binding.editLayout.setPadding(padding, binding.editLayout.getPaddingTop(), padding, binding.editLayout.getPaddingBottom());
            // Empty text is stored too, overwriting an older draft for the same id; after
            // saveDraft this store is skipped once and the flag reset.
            if (!sent) {
                draftStore.put(draftId, binding.editText.getText().toString());
            } else {
                sent = false;
            }
           binding.editText.clearFocus();
            // Clearing fires the TextWatcher, which disables and dims send; the hint goes back to
            // the reply hint whichever target was active.
            binding.editText.setText("");
            binding.editText.setHint(R.string.is_comment_editor_reply_hint);
        }
    }

    private void updateSendButton() {
        if (TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
            // Dimmed while the text is empty or only whitespace, the same test that disables it.
            binding.sendText.setAlpha(0.4f); } else {
            binding.sendText.setAlpha(1.0f);
        }
    }

    /**
     * Builds the bundle for the "comment_keyboard_send" event. enter_from goes under key "source",
     * post_id becomes a decimal string, and a null error_code becomes the string "null" through
     * String.valueOf.
     */
    public static void reportSendEvent(String scene, String enter_from, long post_id, String comment_target, boolean success, Integer error_code) {
        Bundle bundle = new Bundle();
        bundle.putString("scene", scene);
        bundle.putString("source", enter_from);
        bundle.putString("post_id", String.valueOf(post_id));
        bundle.putString("comment_target", comment_target);
        bundle.putString("result", success ? "success" : "fail");
        bundle.putString("error_code", String.valueOf(error_code));
        EventUtils.reportBundle("comment_keyboard_send", bundle);
    }

    /**
     * onEditStart follows an input tap, and onSend receives the untrimmed field text.
     */
    public interface ReplyCallback{
        void onEditStart();
        void onSend(String text);
    }
}
