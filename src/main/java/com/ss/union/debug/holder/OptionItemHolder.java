/*
 * Shows a value chosen from a map of labelled options and lets the user change it. bind loads the
 * current value from DebugEnvCache for tagged items, puts the label whose mapped value equals it
 * into hint, and renders that label; a row click, optionally confirmed, opens a ChoiceDialog when
 * options exist. The dialog reports through onItemClick, and commit stores the value or calls the
 * item's callback before rebinding.
 */
package com.ss.union.debug.holder;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.DebugEnvCache;
import com.ss.union.debug.binding.CommonItemBinding;
import com.ss.union.debug.dialog.ChoiceDialog;
import com.ss.union.debug.d.BaseItem;
import com.ss.union.debug.d.FloatMapItem;
import com.ss.union.debug.d.IntMapItem;
import com.ss.union.debug.d.ItemClickListener;
import com.ss.union.debug.d.MapItem;
import com.ss.union.debug.d.StringMapItem;

public class OptionItemHolder extends BaseItemHolder<CommonItemBinding, MapItem> implements ItemClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;

	public OptionItemHolder(CommonItemBinding binding) {
		super(binding);
	}

	public void bind(MapItem item) {
		if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 428).isSupported) {
			return;
		}
		// Loads the value before the label lookup so the label matches the cached value, not the
		// item's default.
		convertValue(item);

		// Show the option label (the map key) that belongs to the current value
		syncSelectedKey(item);

		binding.tvDesc.setText(item.title);
		if (TextUtils.isEmpty(item.subtitle)) {
			binding.tvTitle.setVisibility(View.GONE);
		} else {
			binding.tvTitle.setVisibility(View.VISIBLE);
			binding.tvTitle.setText(item.subtitle);
		}
		// hint was set by syncSelectedKey above, so this shows the option label rather than the
		// raw value.
		binding.tvValue.setText(item.hint);

		bindAction(item.dialog, new OptionClickListener(this, item));
	}

	/* package */
	final void handleClick(MapItem item, View v) {
		if (PatchProxy.proxy(new Object[]{item, v}, this, changeQuickRedirect, false, 432).isSupported) {
			return;
		}
		// Without options there is nothing to choose, so the click does nothing and no dialog
		// appears.
		if (!hasOptions(item)) {
			return;
		}
		ChoiceDialog dialog = new ChoiceDialog(itemView.getContext(), item);
		dialog.setListener(this);
		dialog.show();
	}

	private void convertValue(MapItem item) {
		if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 430).isSupported) {
			return;
		}
		if (item.tag == null) {
			return;
		}
		// The current value is the default, so an absent key leaves it as it is.
		if (item instanceof FloatMapItem) {
			FloatMapItem floatItem = ((FloatMapItem) item);
			floatItem.value = DebugEnvCache.getInstance().getFloat(item.tag, floatItem.value);
		} else if (item instanceof IntMapItem) {
			IntMapItem intItem = ((IntMapItem) item);
			intItem.value = DebugEnvCache.getInstance().getInt(item.tag, intItem.value);
		} else if (item instanceof StringMapItem) {
			StringMapItem stringItem = ((StringMapItem) item);
			stringItem.value = DebugEnvCache.getInstance().getString(item.tag, stringItem.value);
		}
	}

	private void saveValue(MapItem item) {
		if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 434).isSupported) {
			return;
		}
		// Other MapItem subclasses are not written to the cache.
		if (item instanceof FloatMapItem) {
			FloatMapItem floatItem = ((FloatMapItem) item);
			DebugEnvCache.getInstance().putFloat(item.tag, floatItem.value);
		} else if (item instanceof IntMapItem) {
			IntMapItem intItem = ((IntMapItem) item);
			DebugEnvCache.getInstance().putInt(item.tag, intItem.value);
		} else if (item instanceof StringMapItem) {
			StringMapItem stringItem = ((StringMapItem) item);
			DebugEnvCache.getInstance().putString(item.tag, stringItem.value);
		}
	}

	private void syncSelectedKey(MapItem item) {
		if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 431).isSupported) {
			return;
		}
		// With no options no label can match, so hint is cleared to an empty string.
		if (!hasOptions(item)) {
			item.hint = "";
			return;
		}
		// Linear scan over the keys; the first key in the map's iteration order whose mapped value
		// equals the current value wins, e.g. keys Low mapped to 1 and High mapped to 2 with value
		// 2 give hint High.
		for (Object o : item.values.keySet()) {
			if (item.value.equals(item.values.get(o))) {
				item.hint = o.toString();
				break;
			}
		}
	}

	private boolean hasOptions(MapItem item) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 429);
		if (result.isSupported) {
			// When the PatchProxy result is supported, its Boolean is returned in place of the
			// local test.
			return (Boolean) result.result;
		}
		// Both a null map and an empty map count as having no options.
		return item.values != null && !item.values.isEmpty();
	}

	public void commit(MapItem entry) {
		if (PatchProxy.proxy(new Object[]{entry}, this, changeQuickRedirect, false, 433).isSupported) {
			return;
		}
		// Tagged entries are saved and skip the callback; untagged ones go to the callback
		// instead.
		if (entry.tag != null) {
			saveValue(entry);
		} else if (entry.callback != null) {
			entry.callback.onItemClick(entry);
		}
		// Rebinds after saving so the cache read in bind returns the new value and the label is
		// looked up again.
		bind(entry);
	}

	@Override
	public void onItemClick(BaseItem entry) {
		commit((MapItem) entry);
	}
}
