/*
 * Shows a centered dialog with a text field for editing a ValueItem's value. onCreate fills in the
 * title, hint and current value, and wires the save button to an InputDialogClickListener that
 * calls onConfirmClick. That method checks the text against the item's type, writes it back to the
 * item as a string, notifies the optional listener and dismisses. Invalid numbers keep the dialog
 * open.
 */
package com.ss.union.debug.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.ToastUtils;
import com.ss.union.debug.binding.EditDialogBinding;
import com.ss.union.debug.d.FloatValueItem;
import com.ss.union.debug.d.IntValueItem;
import com.ss.union.debug.d.ItemClickListener;
import com.ss.union.debug.d.ValueItem;
import com.ss.union.widget.util.ViewUtils;

/**
 * Dialog for editing the value of a debug item.
 */
public class InputDialog extends Dialog {
    public static ChangeQuickRedirect quickRedirect;
    public final ValueItem item;
    public ItemClickListener<ValueItem> listener;
    public EditDialogBinding binding;

    public InputDialog(Context context, ValueItem item) {
        super(context);
        this.item = item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 406).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = EditDialogBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        configureWindow();
        binding.tips.setText(item.title);
        binding.etEdit.setHint(item.subtitle);
        // A missing or empty value leaves the field blank so the hint shows. Otherwise the cursor
        // is placed after the existing text.
        if (item.value == null || TextUtils.isEmpty(item.value.toString())) {
            binding.etEdit.setText("");
        } else {
            binding.etEdit.setText(item.value.toString());
            binding.etEdit.setSelection(item.value.toString().length());
        }
        binding.btnSave.setOnClickListener(new InputDialogClickListener(this));
    }

    final void onConfirmClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 408).isSupported) {
            return;
        }
        // IntValueItem is tested before FloatValueItem, so an item matching both is treated as an
        // integer.
        if (item instanceof IntValueItem) {
            String input = binding.etEdit.getText().toString();
            if (TextUtils.isEmpty(input)) {
                // Empty input is stored as the string "0" rather than left empty.
                item.value = "0";
            } else {
                try {
                    // Parsing only validates; the text itself is stored. For example "12" is kept
                    // as "12". Both "1.5" and "3000000000" fail Integer.parseInt, so a toast is
                    // shown and the method returns with the item unchanged and the dialog still
                    // open.
                    Integer.parseInt(input);
                    item.value = input;
                } catch (Exception e) {
                    ToastUtils.show("请输入正确的数字");
                    return;
                }
            }
        } else if (item instanceof FloatValueItem) {
            String input = binding.etEdit.getText().toString();
            if (TextUtils.isEmpty(input)) {
                item.value = "0";
            } else {
                try {
                    // Accepts anything Float.parseFloat accepts, such as "1.5" or "-2e3". Text
                    // like "abc" shows the toast and returns early.
                    Float.parseFloat(input);
                    item.value = input;
                } catch (Exception e) {
                    ToastUtils.show("请输入正确的数字");
                    return;
                }
            }
        } else {
            // Other value items take the raw text, including an empty string.
            item.value = binding.etEdit.getText().toString();
        }
        // Reached only after a successful write, so the listener always sees the updated value.
        if (listener != null) {
            listener.onItemClick(item);
        }
        dismiss();
    }

    private void configureWindow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 407).isSupported) {
            return;
        }
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // Same sizing as the choice dialog: the screen width less 42 dp on each side, with the
        // height fitting the content.
        window.setLayout(getContext().getResources().getDisplayMetrics().widthPixels - (ViewUtils.dpToPx(42) * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setListener(ItemClickListener<ValueItem> listener) {
        this.listener = listener;
    }
}
