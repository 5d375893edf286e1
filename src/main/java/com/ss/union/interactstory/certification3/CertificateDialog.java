/*
 * Runs a real-name form dialog with a name field that filters out emoji and an ID-number field
 * that is upper-cased and checked with IdCardUtils. Text watchers set nameFilled and idValid, then
 * call updateSubmitButton, which enables the commit button only when both are true. Small listener
 * classes route clicks back to clearName, clearId and toggleAgreement. showTip places a popup
 * above the check box, and DismissRunnable hides it after three seconds. The binding is created in
 * onCreate, so the listener setters, getName and getId depend on the dialog having been created
 * first.
 */
package com.ss.union.interactstory.certification3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.bd.ad.v.game.center.common.binding.RealNameAuthBinding;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ViewExtensionsKt;
import com.ss.union.interactstory.fiction.UiExtensionsKt;
import com.ss.union.interactstory.utils.IdCardUtils;
import com.ss.union.interactstory.utils.UiUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CertificateDialog extends Dialog {
    private final Context context;

    private RealNameAuthBinding binding;

    // 实名认证表单输入状态
    private boolean nameFilled = false;
    /**
     * Holds the IdCardUtils result for the current text, not just whether the field is non-empty.
     */
    private boolean idValid = false;

    private PopupWindow popupWindow;
    /**
     * A single shared instance, so hideTip can cancel exactly the callback that showTip posted.
     */
    private final Runnable dismissTask = new DismissRunnable(this);
    /**
     * Flipped by toggleAgreement on each check-box click and read by isAgreed.
     */
    private boolean agreed = false;

    public CertificateDialog(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Shared singleton filter that hands each call to filterEmoji.
     */
    InputFilter emojiFilter = EmojiInputFilter.INSTANCE;

    /**
     * Follows InputFilter's contract: returning an empty string drops the whole inserted source,
     * and returning null keeps it unchanged. So pasting three letters plus one matching character
     * rejects all four, not only the match.
     */
    static final CharSequence filterEmoji(
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int dstart,
            int dend
    ) {
        // Matches any single character from the listed surrogate-pair ranges or the BMP range 2600
        // to 27FF, anywhere in source.
        Pattern emoji = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        Matcher emojiMatcher = emoji.matcher(source);
        if (emojiMatcher.find()) {
            return "";
        }

        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.is_dialog_certificate, null, false);
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initViews();
    }

    private void initViews() {
        // Pushes the starting agreed value into the layout binding; toggleAgreement later changes
        // only the field.
        binding.setAgreed(agreed);

        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x11000000));
            window.setLayout(-1, -1);
        }
        View popupView =
                getLayoutInflater().inflate(R.layout.is_popup_login_agree_tips, null, false);
        // -2 is WRAP_CONTENT, so the popup sizes itself to its tip layout.
        popupWindow = new PopupWindow(
                popupView,
                -2,
                -2
        );
        popupWindow.setAnimationStyle(R.style.Animation_AppCompat_Dialog);

        // 清除名字
        binding.clearNameButton.setOnClickListener(new ClearNameClickListener(this));
        // 清除身份证号
        binding.clearIdNumButton.setOnClickListener(new ClearIdClickListener(this));
        // 勾选按钮
        binding.agreeCheckBox.setOnClickListener(new AgreeToggleClickListener(this));
        // 不允许输入诸如同，类似”🦈“的emoji符号
        binding.nameEdit.setFilters(new InputFilter[]{emojiFilter});
        bindTextWatchers();

        // 绑定链接
        UiUtils.setHyperlink(binding.agreeDescText,
                6,
                16,
                "https://static.example/obj/draft/authentication.html");
    }

    /**
     * Setting empty text fires the name watcher, which hides the clear button, clears nameFilled
     * and disables submit.
     */
    final void clearName(View v) {
        binding.nameEdit.setText("");
    }

    /**
     * Setting empty text fires the ID watcher, which hides its clear button, sets idValid to false
     * and disables submit.
     */
    final void clearId(View v) {
        binding.idNumEdit.setText("");
    }

    final void toggleAgreement(View v) {
        agreed = !agreed;
    }

    private void bindTextWatchers() {
        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the clear button and marks the name missing; any non-empty
                // text, even spaces, counts as filled.
                if (s == null || s.toString().isEmpty()) {
                    ViewExtensionsKt.gone(binding.clearNameButton);
                    nameFilled = false;
                } else {
                    ViewExtensionsKt.show(binding.clearNameButton);
                    nameFilled = true;
                }
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.idNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.toString().isEmpty()) {
                    ViewExtensionsKt.gone(binding.clearIdNumButton);
                    idValid = false;
                } else {
                    String idNumber = s.toString();
                    // setText runs this watcher again with the upper-cased text, which passes this
                    // check and gets validated. The outer call then goes on, validating again and
                    // updating the button.
                    if (!idNumber.equals(idNumber.toUpperCase())) {
                        binding.idNumEdit.setText(idNumber.toUpperCase());
                        binding.idNumEdit.setSelection(s.length());
                    }
                    ViewExtensionsKt.show(binding.clearIdNumButton);
                    // Only IdCardUtils decides idValid, so a non-empty but invalid number still
                    // keeps submit disabled.
                    idValid = IdCardUtils.isValidIdCard(s.toString());
                }
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Both flags must be true; otherwise the error text is shown and the commit button is both
     * disabled and made non-clickable.
     */
    private void updateSubmitButton() {
        if (nameFilled && idValid) {
            ViewExtensionsKt.gone(binding.errorMsgText);
            binding.commitButton.setEnabled(true);
            binding.commitButton.setClickable(true);
        } else {
            ViewExtensionsKt.show(binding.errorMsgText);
            binding.commitButton.setEnabled(false);
            binding.commitButton.setClickable(false);
        }
    }

    /**
     * 设置“跳过”监听
     */
    public void setConfirmListener(View.OnClickListener listener) {
        // Attaches the listener directly to the close button; binding must already exist, so call
        // this after onCreate.
        binding.closeButton.setOnClickListener(listener);
    }

    /**
     * 设置“提交”监听
     */
    public void setSubmitListener(View.OnClickListener listener) {
        // Attaches the listener directly to the commit button, whose enabled state
        // updateSubmitButton controls; call this after onCreate.
        binding.commitButton.setOnClickListener(listener);
    }

    /**
     * Returns the text exactly as typed, without trimming.
     */
    public String getName() {
        return binding.nameEdit.getText().toString();
    }

    /**
     * Returns the field text, which the ID watcher has already upper-cased.
     */
    public String getId() {
        return binding.idNumEdit.getText().toString();
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void showTip() {
        int[] loc = new int[2];
        binding.agreeCheckBox.getLocationInWindow(loc);
        // Shifts the popup 7 dp left of and 40 dp above the check box's window position, so the
        // tip sits over it.
        int x = loc[0] - UiExtensionsKt.dpToPx(7);
        int y = loc[1] - UiExtensionsKt.dpToPx(40);
        popupWindow.showAtLocation(binding.getRoot(), Gravity.TOP | Gravity.START, x, y);
        // Hides the tip automatically after 3000 ms through DismissRunnable, which calls hideTip.
        binding.getRoot().postDelayed(dismissTask, 3000);
    }

    public void hideTip() {
        // Removing the pending callback first stops a manual hide from being followed by a second,
        // delayed dismiss.
        binding.getRoot().removeCallbacks(dismissTask);
        popupWindow.dismiss();
    }
}
