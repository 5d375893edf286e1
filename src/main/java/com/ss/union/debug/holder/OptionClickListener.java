/*
 * Inner action for option rows: it holds the OptionItemHolder and its MapItem and, on a click or a
 * confirmed dialog, asks the holder to open the choice dialog, which the holder skips when the
 * item has no options.
 */
package com.ss.union.debug.holder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.d.MapItem;

final class OptionClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	private final OptionItemHolder owner;

	private final MapItem item;

	OptionClickListener(OptionItemHolder owner, MapItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 427).isSupported) {
			return;
		}
		owner.handleClick(item, v);
	}
}
