/*
 * Abstract binding for the account-safety layout that holds its title bar and one selected-item
 * view, with static inflate factories. The one-argument factory delegates to the deprecated
 * two-argument one.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.mine.views.SelectedItemView;
import com.ss.union.widget.TitleBar;

public abstract class AccountSafeBinding extends ViewDataBinding {
  public static ChangeQuickRedirect patchRedirect;
  
  // views
  public final TitleBar titleBar;
  public final SelectedItemView safeItem;

  public AccountSafeBinding(Object bindingComponent, View root, int localFieldCount,
      TitleBar titleBar, SelectedItemView safeItem) {
    super(bindingComponent, root, localFieldCount);
    this.titleBar = titleBar;
    this.safeItem = safeItem;
  }
  
  public static AccountSafeBinding inflate(LayoutInflater inflater
      ) {
    // A supported redirect replaces the whole inflate; otherwise the default binding component is
    // used.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, patchRedirect, true, 4740);
    if (result.isSupported) {
      return (AccountSafeBinding) result.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static AccountSafeBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.is_mine_account_safe_layout, null, false, bindingComponent);
  }

}
