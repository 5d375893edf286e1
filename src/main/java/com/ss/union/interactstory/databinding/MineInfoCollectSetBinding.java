/*
 * Holds typed references to the title bar and the three SelectedItemView rows of the
 * is_mine_info_collect_set layout, and offers a single-argument inflate. That inflate first lets
 * PatchProxy return a result through the static redirect field. Otherwise it inflates with the
 * default DataBindingComponent and never attaches the view to a parent.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.mine.views.SelectedItemView;
import com.ss.union.widget.TitleBar;

public abstract class MineInfoCollectSetBinding extends ViewDataBinding {
    public static ChangeQuickRedirect redirect;

	@NonNull
	public final SelectedItemView cameraSv;

	@NonNull
	public final TitleBar layoutTitle;

	@NonNull
	public final SelectedItemView phoneSv;

	@NonNull
	public final SelectedItemView storageSv;

	/**
	 * Parameters arrive in alphabetical field order: cameraSv, layoutTitle, phoneSv, storageSv.
	 * Three of them share SelectedItemView, so the order must match or rows end up in the wrong
	 * fields without a compile error.
	 */
	public MineInfoCollectSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
			SelectedItemView cameraSv, TitleBar layoutTitle, SelectedItemView phoneSv,
			SelectedItemView storageSv) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cameraSv = cameraSv;
		this.layoutTitle = layoutTitle;
		this.phoneSv = phoneSv;
		this.storageSv = storageSv;
	}

	@NonNull
	public static MineInfoCollectSetBinding inflate(@NonNull LayoutInflater inflater) {
	    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, redirect, true, 4768);
	    if (result.isSupported) {return (MineInfoCollectSetBinding)result.result;}


		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object.
	 */
	@Deprecated
	@NonNull
	public static MineInfoCollectSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passes null as the parent and false for attach, so the view comes back detached and the
		// caller decides where to add it.
		return (MineInfoCollectSetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_mine_info_collect_set, null, false, component);
	}

}
