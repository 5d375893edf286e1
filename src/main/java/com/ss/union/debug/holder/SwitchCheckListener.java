/*
 * Checked-state listener bound to one SwitchItem; each change of the toggle goes to
 * SwitchItemHolder.onCheckChanged, which updates the item and then stores the state or calls back.
 * bind detaches it, so the programmatic setChecked there does not reach it.
 */
package com.ss.union.debug.holder;

import android.widget.CompoundButton;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.d.SwitchItem;

final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	private final SwitchItem item;

	SwitchCheckListener(SwitchItem item) {
		this.item = item;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 436).isSupported) {
			return;
		}
		SwitchItemHolder.onCheckChanged(item, buttonView, isChecked);
	}
}
