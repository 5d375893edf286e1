/*
 * Abstract holder for the five views of the circle tab item layout, with static methods that
 * inflate it. inflate(inflater, root, attachToRoot) first lets PatchProxy supply a result and
 * otherwise delegates to the overload with the default data binding component. That overload
 * inflates R.layout.is_circle_tab_item_content through ViewDataBinding.inflateInternal.
 * CircleTabItemBinding is the subclass that fills these fields from mapped views.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FollowView;

public abstract class CircleTabItemBindingBase extends ViewDataBinding {
  public static ChangeQuickRedirect patchRedirect;

  public final ImageView avatarImage;
  public final SimpleDraweeView headImage;
  public final TextView nameTv;
  public final FollowView followView;
  public final TextView hotTv;

  /**
   * Each field is assigned once here; the subclass decides which mapped slot lands in which
   * parameter.
   */
  public CircleTabItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, SimpleDraweeView headImage, TextView nameTv, FollowView followView,
      TextView hotTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.headImage = headImage;
    this.nameTv = nameTv;
    this.followView = followView;
    this.hotTv = hotTv;
  }

  public static CircleTabItemBindingBase inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The boolean goes to PatchProxy as a Byte of 1 or 0 inside the argument array, and a
    // supported result is returned without inflating.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 3979);
    if (proxyResult.isSupported){
      return (CircleTabItemBindingBase) proxyResult.result;
    }
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleTabItemBindingBase inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters, and a null root gives a detached view.
    return (CircleTabItemBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.is_circle_tab_item_content, root, attachToRoot, component);
  }
}
