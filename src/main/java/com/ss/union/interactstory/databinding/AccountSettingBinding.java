/*
 * Abstract binding for the account-settings layout, keeping final references to its title bar,
 * logout text and selected-item rows, plus static factories that inflate the layout. The
 * one-argument inflate defers to the deprecated two-argument form, passing the default binding
 * component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.mine.views.SelectedItemView;
import com.ss.union.widget.TitleBar;

public abstract class AccountSettingBinding extends ViewDataBinding {
  public static ChangeQuickRedirect patchRedirect;
  
  // views
  public final SelectedItemView accountItem;
  public final SelectedItemView phoneItem;
  public final SelectedItemView emailItem;
  public final TitleBar titleBar;
  public final TextView logoutText;
  public final SelectedItemView privacyItem;

  /**
   * Subclasses pass views by position, so swapping two SelectedItemView arguments still compiles
   * but wires the wrong rows.
   */
  public AccountSettingBinding(Object bindingComponent, View root, int localFieldCount,
      SelectedItemView accountItem, SelectedItemView phoneItem, SelectedItemView emailItem,
      TitleBar titleBar, TextView logoutText, SelectedItemView privacyItem) {
    super(bindingComponent, root, localFieldCount);
    this.accountItem = accountItem;
    this.phoneItem = phoneItem;
    this.emailItem = emailItem;
    this.titleBar = titleBar;
    this.logoutText = logoutText;
    this.privacyItem = privacyItem;
  }
  
  public static AccountSettingBinding inflate(LayoutInflater inflater
      ) {
    // When the patch redirect reports support, its result is returned as the binding and the
    // layout is not inflated here.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, patchRedirect, true, 4744);
    if (result.isSupported) {
      return (AccountSettingBinding) result.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AccountSettingBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // The parent is null and attachToParent is false, so the returned root is detached.
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.is_mine_account_setting_layout, null, false, bindingComponent);
  }

}
