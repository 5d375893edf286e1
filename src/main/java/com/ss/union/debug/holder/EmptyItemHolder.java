/*
 * Holder for divider rows: binding an EmptyItem sets nothing and installs no click action.
 */
package com.ss.union.debug.holder;

import com.ss.union.debug.binding.DividerItemBinding;
import com.ss.union.debug.d.EmptyItem;

public class EmptyItemHolder extends BaseItemHolder<DividerItemBinding, EmptyItem> {

	public EmptyItemHolder(DividerItemBinding binding) {
		super(binding);
	}

	public void bind(EmptyItem item) {
	}
}
