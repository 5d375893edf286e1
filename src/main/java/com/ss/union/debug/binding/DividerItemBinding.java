/*
 * Abstract binding for the divider layout, which exposes no views beyond the root. Its
 * three-argument inflate lets PatchProxy answer first and otherwise inflates is_item_debug_divider
 * with the default component through the four-argument form.
 */
package com.ss.union.debug.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.R;

public abstract class DividerItemBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  public DividerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DividerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot goes in as a Byte, 1 for true and 0 for false; a supported result ends the
    // call.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 395);
    if (result.isSupported) {
      return (DividerItemBinding) result.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DividerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the new divider view is added to root.
    return ((DividerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_item_debug_divider, root, attachToRoot, component));
  }
}
