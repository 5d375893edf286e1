/*
 * Declares the views of the options dialog layout, a LinearLayoutCompat container, a View and two
 * TextViews, and inflates is_debug_dialog_options via data binding. The three-argument inflate
 * lets PatchProxy answer first and otherwise calls the four-argument form with the default
 * component.
 */
package com.ss.union.debug.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.R;

public abstract class OptionsDialogBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final LinearLayoutCompat contentLl;

  public final View line;

  public final TextView tvDesc;

  public final TextView tvTitle;

  public OptionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat contentLl, View line, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLl = contentLl;
    this.line = line;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public static OptionsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The boolean attachToRoot is boxed as a Byte, 1 or 0, to fit the argument array; a supported
    // proxy result is returned in place of inflating.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 382);
    if (result.isSupported) {
      return (OptionsDialogBinding) result.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptionsDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated dialog view is added to root as well.
    return ((OptionsDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_debug_dialog_options, root, attachToRoot, component));
  }
}
