/*
 * Holds the two views of the common select dialog, an item list and a cancel text view, and offers
 * static inflate methods that build the binding from the is_dialog_common_select layout. The
 * one-argument inflate() lets PatchProxy.proxy return a binding first. Otherwise it falls back to
 * the two-argument form with the default binding component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class CommonSelectDialogBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final RecyclerView recyclerView;

  public final TextView cancelTv;

  public CommonSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView cancelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.cancelTv = cancelTv;
  }

  public static CommonSelectDialogBinding inflate(LayoutInflater inflater) {
    // The target is null because the method is static; a supported result is cast and returned in
    // place of inflating.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 4148);
    if (result.isSupported) {
            return (CommonSelectDialogBinding) result.result;
        }
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonSelectDialogBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with a null parent and attachToParent false, so the root view comes back detached
    // and the caller must add it to a container.
    return (CommonSelectDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_dialog_common_select, null, false, bindingComponent);
  }
}
