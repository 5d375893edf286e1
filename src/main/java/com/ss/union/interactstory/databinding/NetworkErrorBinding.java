/*
 * Holds the four views of the network error layout and offers static inflate methods that build a
 * binding from that layout. The three-argument inflate first checks PatchProxy. Otherwise it
 * delegates to the four-argument form with the default binding component, which inflates
 * R.layout.is_network_error_layout through ViewDataBinding.inflateInternal and casts the result.
 * ExchangeBindingImpl uses this type for its included error layout.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class NetworkErrorBinding extends ViewDataBinding {
  /**
   * Static, so one redirect serves every instance and subclass; the static inflate checks it.
   */
  public static ChangeQuickRedirect redirect;
  public final ImageView icon;
  public final TextView title;
  public final RelativeLayout container;
  public final TextView reloadText;

  /**
   * The views must come as icon, title, container, reloadText. This order differs from the other
   * error bindings, where the container comes last.
   */
  public NetworkErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, RelativeLayout container, TextView reloadText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.container = container;
    this.reloadText = reloadText;
  }

  public static NetworkErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // attachToRoot is boxed as a Byte, 1 for true and 0 for false. The target is null because
      // there is no instance.
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, redirect, true, 4789);
      if (patchProxyResult.isSupported) {
          return (NetworkErrorBinding) patchProxyResult.result;
      }
      // Uses the process-wide default component, so callers never have to supply one.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


    @Deprecated
    public static NetworkErrorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the layout resource is bound by a NetworkErrorBinding subclass,
        // since inflateInternal returns whatever binding that layout maps to.
        return (NetworkErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_network_error_layout, root, attachToRoot, bindingComponent);
  }
}
