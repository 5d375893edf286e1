/*
 * Declares the view fields of the common debug list item and inflates that layout through the data
 * binding framework. The three-argument inflate first offers the call to PatchProxy, then falls
 * through to the four-argument form with the default component, which inflates
 * is_item_debug_common and casts the created binding to this type.
 */
package com.ss.union.debug.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.R;

public abstract class CommonItemBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final ImageView ivArrow;

  public final View line;

  public final View placeHolder;

  /**
   * The item's own ConstraintLayout, separate from the parent ViewGroup that inflate takes under
   * the same name.
   */
  public final ConstraintLayout root;

  public final TextView tvDesc;

  public final TextView tvTitle;

  public final TextView tvValue;

  public CommonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView ivArrow, View line, View placeHolder, TextView tvDesc,
      TextView tvTitle, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.ivArrow = ivArrow;
    this.line = line;
    this.placeHolder = placeHolder;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  public static CommonItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot travels as a Byte, 1 for true and 0 for false; a supported result is returned
    // as the binding instead of inflating.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 389);
    if (result.isSupported) {
      return (CommonItemBinding) result.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated item is also added to the parent root.
    return ((CommonItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_item_debug_common, root, attachToRoot, component));
  }
}
