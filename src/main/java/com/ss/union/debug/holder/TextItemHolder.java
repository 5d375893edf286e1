/*
 * Header row holder: bind writes the item's title into titleView and sets no row click listener.
 */
package com.ss.union.debug.holder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.binding.TitleItemBinding;
import com.ss.union.debug.d.HeaderItem;

public class TextItemHolder extends BaseItemHolder<TitleItemBinding, HeaderItem> {

	public static ChangeQuickRedirect changeQuickRedirect;

	public TextItemHolder(TitleItemBinding binding) {
		super(binding);
	}

	public void bind(HeaderItem item) {
		if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 440).isSupported) {
			return;
		}
		binding.titleView.setText(item.title);
	}
}
