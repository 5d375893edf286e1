/*
 * Inner action for value rows: it holds the NumericItemHolder and its ValueItem and, on a click or
 * a confirmed dialog, asks the holder to open the input dialog for that item.
 */
package com.ss.union.debug.holder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.d.ValueItem;

final class NumericClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	private final NumericItemHolder owner;

	private final ValueItem item;

	NumericClickListener(NumericItemHolder owner, ValueItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 421).isSupported) {
			return;
		}
		owner.handleClick(item, v);
	}
}
