/*
 * Abstract binding for the detail ending layout: it exposes the layout's one DetailEndingView and
 * offers static inflate helpers that build the binding from R.layout.is_fragment_detail_ending.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.widget.DetailEndingView;

public abstract class FragmentDetailEndingBinding extends ViewDataBinding {

  /**
   * Used by the static inflate method; the subclass declares a separate field of its own for its
   * instance methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public final DetailEndingView endingView;

  public FragmentDetailEndingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailEndingView endingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endingView = endingView;
  }

  /**
   * When PatchProxy reports isSupported, its result is returned as the binding; otherwise the
   * four-argument overload inflates with the default DataBindingComponent. attachToRoot is passed
   * to the proxy boxed as a Byte of 1 or 0.
   */
  public static FragmentDetailEndingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    PatchProxyResult proxyResult = PatchProxy
        .proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null,
            changeQuickRedirect, true, 4341);
    if (proxyResult.isSupported) {
      return (FragmentDetailEndingBinding) proxyResult.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailEndingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout with the given component and returns the binding bound
    // to it, cast to this type.
    return ViewDataBinding
        .inflateInternal(inflater, R.layout.is_fragment_detail_ending, root, attachToRoot, component);
  }
}
