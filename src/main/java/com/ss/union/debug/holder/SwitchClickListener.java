/*
 * Inner action for switch rows: a row click, after any confirmation, flips the holder's toggle,
 * which in turn triggers the check-change path.
 */
package com.ss.union.debug.holder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

final class SwitchClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	private final SwitchItemHolder owner;

	SwitchClickListener(SwitchItemHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 435).isSupported) {
			return;
		}
		owner.onToggle(v);
	}
}
