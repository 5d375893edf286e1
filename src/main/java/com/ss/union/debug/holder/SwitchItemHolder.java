/*
 * Binds a boolean SwitchItem to a row with a toggle. bind loads the checked state from
 * DebugEnvCache for tagged items and sets the toggle; clicking the row, optionally confirmed,
 * flips the toggle, and the toggle's change listener records the new state in the cache or calls
 * the item's callback.
 */
package com.ss.union.debug.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.DebugEnvCache;
import com.ss.union.debug.binding.SwitchItemBinding;
import com.ss.union.debug.d.SwitchItem;

public class SwitchItemHolder extends BaseItemHolder<SwitchItemBinding, SwitchItem> {

	public static ChangeQuickRedirect changeQuickRedirect;

	public SwitchItemHolder(SwitchItemBinding binding) {
		super(binding);
	}

	public void bind(SwitchItem item) {
		if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 437).isSupported) {
			return;
		}
		binding.tvDesc.setText(item.title);

		if (TextUtils.isEmpty(item.subtitle)) {
			binding.tvTitle.setVisibility(View.GONE);
		} else {
			binding.tvTitle.setVisibility(View.VISIBLE);
			binding.tvTitle.setText(item.subtitle);
		}
		if (item.tag != null) {
			item.checked = DebugEnvCache.getInstance().getBoolean(item.tag, item.checked);
		}
		// The old listener is detached before setChecked; otherwise restoring the state would fire
		// the previous item's listener and write or report a change the user never made.
		binding.toggle.setOnCheckedChangeListener(null);
		binding.toggle.setChecked(item.checked);

		bindAction(item.dialog, new SwitchClickListener(this));
		// Attached last, so only changes made by the user or by onToggle reach it.
		binding.toggle.setOnCheckedChangeListener(new SwitchCheckListener(item));
	}

	/* package */
	final void onToggle(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 438).isSupported) {
			return;
		}
		// setChecked fires the check listener, so persistence happens there, not here.
		binding.toggle.setChecked(!binding.toggle.isChecked());
	}

	/* package */
	static final void onCheckChanged(SwitchItem item, CompoundButton buttonView, boolean isChecked) {
		if (PatchProxy.proxy(new Object[]{item, buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 439).isSupported) {
			return;
		}
		item.checked = isChecked;
		// Tagged switches only persist; the callback runs only when there is no tag.
		if (item.tag != null) {
			DebugEnvCache.getInstance().putBoolean(item.tag, item.checked);
		} else if (item.callback != null) {
			item.callback.onItemClick(item);
		}
	}
}
