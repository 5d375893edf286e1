/*
 * Row click listener installed by BaseItemHolder.bindAction; it captures the holder, the optional
 * ConfirmDialog and the inner action, and on each click hands all three back to the holder's
 * onItemViewClick, which decides whether to ask for confirmation first.
 */
package com.ss.union.debug.holder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.d.ConfirmDialog;

final class DialogClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	private final BaseItemHolder owner;

	private final ConfirmDialog item;

	private final View.OnClickListener listener;

	DialogClickListener(BaseItemHolder owner, ConfirmDialog dialog, View.OnClickListener listener) {
		this.owner = owner;
		this.item = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 441).isSupported) {
			return;
		}
		owner.onItemViewClick(item, listener, v);
	}
}
