/*
 * Shows and edits a single float, int or string value in a common row. bind first refreshes the
 * item's value from DebugEnvCache when it has a tag, then renders it; a row click, optionally
 * confirmed, opens an InputDialog with this holder as its listener. When the dialog reports back
 * through onItemClick, commit either stores the value under the tag or forwards it to the item's
 * callback, then rebinds so the row shows the result.
 */
package com.ss.union.debug.holder;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.DebugEnvCache;
import com.ss.union.debug.binding.CommonItemBinding;
import com.ss.union.debug.dialog.InputDialog;
import com.ss.union.debug.d.BaseItem;
import com.ss.union.debug.d.FloatValueItem;
import com.ss.union.debug.d.IntValueItem;
import com.ss.union.debug.d.ItemClickListener;
import com.ss.union.debug.d.StringValueItem;
import com.ss.union.debug.d.ValueItem;

public class NumericItemHolder extends BaseItemHolder<CommonItemBinding, ValueItem> implements ItemClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	public NumericItemHolder(CommonItemBinding binding) {
		super(binding);
	}

	public void bind(ValueItem item) {
		if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 424).isSupported) {
			return;
		}
		// Must run before the value is rendered so that tvValue shows the cached value rather than
		// the item's built-in default.
		convertValue(item);

		binding.tvDesc.setText(item.title);
		if (TextUtils.isEmpty(item.subtitle)) {
			binding.tvTitle.setVisibility(View.GONE);
		} else {
			binding.tvTitle.setVisibility(View.VISIBLE);
			binding.tvTitle.setText(item.subtitle);
		}
		this.binding.tvValue.setText(item.value.toString());

		bindAction(item.dialog, new NumericClickListener(this, item));
	}

	/* package */
	final void handleClick(ValueItem item, View v) {
		if (PatchProxy.proxy(new Object[]{item, v}, this, changeQuickRedirect, false, 422).isSupported) {
			return;
		}
		InputDialog dialog = new InputDialog(itemView.getContext(), item);
		dialog.setListener(this);
		dialog.show();
	}

	@Override
	public void onItemClick(BaseItem entry) {
		// Assumes the reported entry is a ValueItem; any other BaseItem would throw
		// ClassCastException here.
		commit((ValueItem) entry);
	}

	private void convertValue(ValueItem item) {
		if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 425).isSupported) {
			return;
		}
		// Untagged items are not backed by the cache and keep the value they already hold.
		if (item.tag == null) {
			return;
		}
		if (item instanceof FloatValueItem) {
			FloatValueItem floatItem = ((FloatValueItem) item);
			// The current value serves as the default, so a missing key leaves it unchanged; for
			// example an IntValueItem holding 5 with no stored entry stays 5.
			floatItem.value = DebugEnvCache.getInstance().getFloat(item.tag, floatItem.value);
		} else if (item instanceof IntValueItem) {
			IntValueItem intItem = ((IntValueItem) item);
			intItem.value = DebugEnvCache.getInstance().getInt(item.tag, intItem.value);
		} else if (item instanceof StringValueItem) {
			StringValueItem stringItem = ((StringValueItem) item);
			stringItem.value = DebugEnvCache.getInstance().getString(item.tag, stringItem.value);
		}
	}

	private void saveValue(ValueItem item) {
		if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 426).isSupported) {
			return;
		}
		// Only the three known subclasses are persisted; any other ValueItem is not written to the
		// cache.
		if (item instanceof FloatValueItem) {
			FloatValueItem floatItem = ((FloatValueItem) item);
			DebugEnvCache.getInstance().putFloat(item.tag, floatItem.value);
		} else if (item instanceof IntValueItem) {
			IntValueItem intItem = ((IntValueItem) item);
			DebugEnvCache.getInstance().putInt(item.tag, intItem.value);
		} else if (item instanceof StringValueItem) {
			StringValueItem stringItem = ((StringValueItem) item);
			DebugEnvCache.getInstance().putString(item.tag, stringItem.value);
		}
	}

	public void commit(ValueItem entry) {
		if (PatchProxy.proxy(new Object[]{entry}, this, changeQuickRedirect, false, 423).isSupported) {
			return;
		}
		// Tagged items persist and skip the callback; the callback fires only for untagged items.
		if (entry.tag != null) {
			saveValue(entry);
		} else if (entry.callback != null) {
			entry.callback.onItemClick(entry);
		}
		// Saving before rebinding matters: bind re-reads the cache, so the cache already returns
		// the new value instead of overwriting it with the old one.
		bind(entry);
	}
}
