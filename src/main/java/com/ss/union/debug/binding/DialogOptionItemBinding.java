/*
 * Declares the views of the dialog option item layout, a View and two TextViews, and inflates
 * is_dialog_option_item through the data binding framework. The three-argument inflate gives
 * PatchProxy the first chance to answer and otherwise delegates to the deprecated four-argument
 * form with the default component.
 */
package com.ss.union.debug.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.R;

public abstract class DialogOptionItemBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final View place;

  public final TextView tvKey;

  public final TextView tvValue;

  public DialogOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View place, TextView tvKey, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.place = place;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  public static DialogOptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot is boxed as a Byte of 1 or 0; when the proxy reports the call as supported, its
    // result is cast and returned without inflating.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 385);
    if (result.isSupported) {
      return (DialogOptionItemBinding) result.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Casts whatever binding inflateInternal creates for the layout.
    return ((DialogOptionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_dialog_option_item, root, attachToRoot, component));
  }
}
