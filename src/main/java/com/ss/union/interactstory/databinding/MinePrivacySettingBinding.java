/*
 * Exposes the title bar and the ten SelectedItemView rows of is_mine_privacy_setting_layout as
 * final public fields, plus an inflate entry point. inflate(inflater) consults PatchProxy through
 * the static redirect field and returns the proxy's result when it is supported. Otherwise it
 * inflates the layout detached from any parent, using the default DataBindingComponent.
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

public abstract class MinePrivacySettingBinding extends ViewDataBinding {
    public static ChangeQuickRedirect redirect;

	@NonNull
	public final SelectedItemView accountSafeSv;

	@NonNull
	public final SelectedItemView adSv;

	@NonNull
	public final TitleBar layoutTitle;

	@NonNull
	public final SelectedItemView personalDownloadSv;

	@NonNull
	public final SelectedItemView personalInfoSv;

	@NonNull
	public final SelectedItemView personalListSetSv;

	@NonNull
	public final SelectedItemView personalListSv;

	@NonNull
	public final SelectedItemView personalShareSv;

	@NonNull
	public final SelectedItemView requestAccessSdkSv;

	@NonNull
	public final SelectedItemView requestPrivacySv;

	@NonNull
	public final SelectedItemView thirdSdkSv;

	/**
	 * Arguments come in alphabetical field order, with layoutTitle third, between adSv and
	 * personalDownloadSv. Ten of the eleven share SelectedItemView, so a misordered call still
	 * compiles and binds rows to the wrong fields.
	 */
	public MinePrivacySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
			SelectedItemView accountSafeSv, SelectedItemView adSv, TitleBar layoutTitle,
			SelectedItemView personalDownloadSv, SelectedItemView personalInfoSv,
			SelectedItemView personalListSetSv, SelectedItemView personalListSv,
			SelectedItemView personalShareSv, SelectedItemView requestAccessSdkSv,
			SelectedItemView requestPrivacySv, SelectedItemView thirdSdkSv) {
		super(_bindingComponent, _root, _localFieldCount);
		this.accountSafeSv = accountSafeSv;
		this.adSv = adSv;
		this.layoutTitle = layoutTitle;
		this.personalDownloadSv = personalDownloadSv;
		this.personalInfoSv = personalInfoSv;
		this.personalListSetSv = personalListSetSv;
		this.personalListSv = personalListSv;
		this.personalShareSv = personalShareSv;
		this.requestAccessSdkSv = requestAccessSdkSv;
		this.requestPrivacySv = requestPrivacySv;
		this.thirdSdkSv = thirdSdkSv;
	}

	@NonNull
	public static MinePrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
	    // Only a supported proxy result short-circuits. Its value is cast to this type, so it must
	    // be a binding of this class or a subclass.
	    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, redirect, true, 4772);
	    if (result.isSupported) {return (MinePrivacySettingBinding)result.result;}


		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object.
	 */
	@Deprecated
	@NonNull
	public static MinePrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With a null parent and attach set to false, the tree is returned unattached and no
		// parent's layout params are applied to its root.
		return (MinePrivacySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_mine_privacy_setting_layout, null, false, component);
	}

}
