/*
 * Abstract holder for the user item's avatar, hot icon, hot text and name views. It declares no
 * inflate method, so instances come only through a subclass constructor such as UserItemBinding's.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class UserItemBindingBase extends ViewDataBinding {
  public final SimpleDraweeView avatar;
  public final ImageView hotIcon;
  public final TextView hotTv;
  public final TextView nameTv;

  /**
   * The parameter order is avatar, hotIcon, hotTv, nameTv, which differs from the layout's slot
   * order, so callers must match slots by role.
   */
  public UserItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView avatar, ImageView hotIcon, TextView hotTv, TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.hotIcon = hotIcon;
    this.hotTv = hotTv;
    this.nameTv = nameTv;
  }
}
