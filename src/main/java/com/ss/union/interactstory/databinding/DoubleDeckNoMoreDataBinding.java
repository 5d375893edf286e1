/*
 * Declares the binding for a footer row whose only view is a text view, and inflates that layout.
 * The three-argument inflate uses the default component, and the four-argument form calls
 * inflateInternal.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class DoubleDeckNoMoreDataBinding extends androidx.databinding.ViewDataBinding {

  public static ChangeQuickRedirect quickRedirect;

  /**
   * In DoubleDeckNoMoreDataBindingImpl this text view is the layout root itself, from slot 0.
   */
  public final android.widget.TextView noMoreText;

  public DoubleDeckNoMoreDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noMoreText = noMoreText;
  }

  public static DoubleDeckNoMoreDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Packs attachToRoot as a Byte 1 or 0 so it fits in the Object argument array; if the proxy
    // reports it handled the call, its result is returned.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4228);
    if (result.isSupported) {
      return (DoubleDeckNoMoreDataBinding) result.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DoubleDeckNoMoreDataBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result is cast to this type, so the binding created for this layout must extend it.
    return (DoubleDeckNoMoreDataBinding)inflateInternal(inflater, R.layout.is_double_deck_no_more_data, root, attachToRoot, component);
  }
}
