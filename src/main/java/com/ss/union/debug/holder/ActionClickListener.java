/*
 * Click listener that carries one ActionItem and forwards each click to
 * ActionItemHolder.handleClick, which runs the item's callback; BaseItemHolder runs it either
 * directly or after the confirmation dialog is accepted.
 */
package com.ss.union.debug.holder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.d.ActionItem;

final class ActionClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	private final ActionItem item;

	ActionClickListener(ActionItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 418).isSupported) {
			return;
		}
		ActionItemHolder.handleClick(item, v);
	}
}
