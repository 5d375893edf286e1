/*
 * Shows a centered dialog listing every key and value of a MapItem, and marks the row whose value
 * equals the item's current value. Each row gets a ChoiceDialogClickListener carrying that row's
 * value, which calls back into onOptionSelected. That method stores the value on the item,
 * notifies the optional listener and closes the dialog.
 */
package com.ss.union.debug.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.binding.DialogOptionItemBinding;
import com.ss.union.debug.binding.OptionsDialogBinding;
import com.ss.union.debug.d.ItemClickListener;
import com.ss.union.debug.d.MapItem;
import com.ss.union.widget.util.ViewUtils;

/**
 * Choose Debug Option
 */
public class ChoiceDialog extends Dialog {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Shared with the caller and changed in place when an option is picked.
     */
    public final MapItem item;
    /**
     * Optional. When it is null the item is still updated, but no callback runs.
     */
    public ItemClickListener<MapItem> listener;
    public OptionsDialogBinding binding;

    public ChoiceDialog(Context context, MapItem item) {
        super(context);
        this.item = item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 410).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = OptionsDialogBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        configureWindow();

        binding.tvTitle.setText(item.title);
        binding.tvDesc.setText(item.subtitle);
        // Rows follow the map's key iteration order. Each row is 50 dp tall and spans the full
        // width.
        for (Object entryKey : item.values.keySet()) {
            Object value = item.values.get(entryKey);
            DialogOptionItemBinding itemBinding = DialogOptionItemBinding.inflate(getLayoutInflater(), null, false);
            binding.contentLl.addView(itemBinding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(50)));
            itemBinding.tvKey.setText(entryKey.toString());
            itemBinding.tvValue.setText(value.toString());
            // The marker uses equals, so it shows only on rows whose value matches. With no
            // current value every marker is hidden but still keeps its space.
            itemBinding.place.setVisibility(item.value != null && item.value.equals(value) ? View.VISIBLE : View.INVISIBLE);
            itemBinding.getRoot().setOnClickListener(new ChoiceDialogClickListener(this, value));
        }
    }

    final void onOptionSelected(Object value, View view) {
        if (PatchProxy.proxy(new Object[]{value, view}, this, quickRedirect, false, 412).isSupported) {
            return;
        }
        // The value is stored before the listener runs, so the listener reads the new choice.
        item.value = value;
        if (listener != null) {
            listener.onItemClick(item);
        }
        dismiss();
    }

    private void configureWindow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 411).isSupported) {
            return;
        }
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        // Width is the screen width less 42 dp on each side. If dpToPx(42) returned 126 on a 1080
        // px screen, the dialog would be 1080 - 252 = 828 px wide.
        window.setLayout(getContext().getResources().getDisplayMetrics().widthPixels - (ViewUtils.dpToPx(42) * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setListener(ItemClickListener<MapItem> listener) {
        this.listener = listener;
    }
}
