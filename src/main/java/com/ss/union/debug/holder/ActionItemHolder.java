/*
 * Binds an ActionItem to a common row: the title goes into tvDesc, an optional subtitle into
 * tvTitle, and a row click passes through BaseItemHolder's optional confirmation dialog before
 * ActionClickListener invokes the item's callback.
 */
package com.ss.union.debug.holder;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.binding.CommonItemBinding;
import com.ss.union.debug.d.ActionItem;

public class ActionItemHolder extends BaseItemHolder<CommonItemBinding, ActionItem> {

	public static ChangeQuickRedirect changeQuickRedirect;

	public ActionItemHolder(CommonItemBinding binding) {
		super(binding);
	}

	public void bind(ActionItem item) {
		if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 419).isSupported) {
			return;
		}
		binding.tvDesc.setText(item.title);
		// An empty or null subtitle hides the subtitle view, and a present one is shown and set
		// again, so a reused row never keeps the previous item's visibility or text.
		if (TextUtils.isEmpty(item.subtitle)) {
			binding.tvTitle.setVisibility(View.GONE);
		} else {
			binding.tvTitle.setVisibility(View.VISIBLE);
			binding.tvTitle.setText(item.subtitle);
		}
		bindAction(item.dialog, new ActionClickListener(item));
	}

	/* package */
	static final void handleClick(ActionItem item, View v) {
		if (PatchProxy.proxy(new Object[]{item, v}, null, changeQuickRedirect, true, 420).isSupported) {
			return;
		}
		// An item without a callback turns the click into a no-op; the view argument is unused and
		// is null when the click arrives through the dialog's confirm button.
		if (item.callback != null) {
			item.callback.onItemClick(item);
		}
	}
}
