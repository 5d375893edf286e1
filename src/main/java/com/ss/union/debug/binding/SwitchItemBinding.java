/*
 * Declares the views of the switch item layout, a ConstraintLayout, two Views, a ToggleButton and
 * two TextViews, and inflates is_item_debug_switch through data binding. The three-argument
 * inflate first offers the call to PatchProxy, then supplies the default binding component and
 * calls the four-argument form.
 */
package com.ss.union.debug.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.R;

public abstract class SwitchItemBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final View line;

  public final View placeHolder;

  /**
   * The item's ConstraintLayout, distinct from the parent ViewGroup that inflate takes under the
   * name root.
   */
  public final ConstraintLayout root;

  public final ToggleButton toggle;

  public final TextView tvDesc;

  public final TextView tvTitle;

  public SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, View placeHolder, View line, ToggleButton toggle, TextView tvTitle,
      TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.placeHolder = placeHolder;
    this.line = line;
    this.toggle = toggle;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
  }

  public static SwitchItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot goes in as a Byte of 1 or 0; a supported result is cast and returned instead of
    // inflating.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 397);
    if (result.isSupported) {
      return (SwitchItemBinding) result.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SwitchItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the new item is also added to root.
    return ((SwitchItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_item_debug_switch, root, attachToRoot, component));
  }
}
