/*
 * Abstract holder for the creation academy item layout, exposing its cover image and title views
 * as final fields that a concrete binding fills once through the constructor. The three-argument
 * inflate first offers the call to PatchProxy. When the proxy does not handle it, it inflates
 * is_item_creation_academy with the default binding component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public abstract class CreationAcademyItemBinding extends ViewDataBinding {

  public final SimpleDraweeView imageCover;
  public final TextView tvTitle;

  public CreationAcademyItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.facebook.drawee.view.SimpleDraweeView imageCover, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCover = imageCover;
    this.tvTitle = tvTitle;
  }

  public static CreationAcademyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot is packed into the argument array as a Byte, 1 for true and 0 for false. When
    // the result is supported, its value is cast and returned in place of a fresh inflation.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4555);
    if(result.isSupported) {
      return ((CreationAcademyItemBinding) result.result);
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CreationAcademyItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal returns a general ViewDataBinding, so this cast holds only when the binding
    // created for this layout extends this class.
    return (CreationAcademyItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_item_creation_academy, root, attachToRoot, component);
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
