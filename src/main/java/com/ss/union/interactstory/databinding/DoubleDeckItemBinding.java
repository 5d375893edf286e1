/*
 * Declares the views of one comment row (avatar, medal, name, content, time, location, like area
 * and a comment icon) and inflates the matching layout. The static inflate methods return a
 * concrete subclass through inflateInternal; DoubleDeckItemBindingImpl fills these fields from the
 * found views.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public abstract class DoubleDeckItemBinding extends androidx.databinding.ViewDataBinding {

  public static ChangeQuickRedirect quickRedirect;

  public final android.widget.ImageView commentIcon;

  public final android.widget.RelativeLayout likeLayout;

  public final android.widget.TextView timeText;

  public final android.widget.TextView contentText;

  /**
   * The row's root view; in DoubleDeckItemBindingImpl it comes from slot 0.
   */
  public final android.widget.LinearLayout rootLayout;

  public final com.facebook.drawee.view.SimpleDraweeView avatar;

  public final android.widget.ImageView likedIcon;

  public final android.widget.TextView likedText;

  public final android.widget.TextView locationText;

  public final com.facebook.drawee.view.SimpleDraweeView userMedal;

  public final android.widget.TextView userNameText;

  public DoubleDeckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView commentIcon, RelativeLayout likeLayout, TextView timeText, TextView contentText,
      LinearLayout rootLayout, SimpleDraweeView avatar, ImageView likedIcon, TextView likedText,
      TextView locationText, SimpleDraweeView userMedal, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentIcon = commentIcon;
    this.likeLayout = likeLayout;
    this.timeText = timeText;
    this.contentText = contentText;
    this.rootLayout = rootLayout;
    this.avatar = avatar;
    this.likedIcon = likedIcon;
    this.likedText = likedText;
    this.locationText = locationText;
    this.userMedal = userMedal;
    this.userNameText = userNameText;
  }

  public static DoubleDeckItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot is packed as a Byte, 1 or 0, so it can go into the Object argument array; if
    // the proxy reports it handled the call, its result is returned instead of inflating.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4223);
    if (result.isSupported) {
      return (DoubleDeckItemBinding) result.result;
    }
    // Falls back to the default DataBindingComponent when the caller does not give one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DoubleDeckItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the binding created for this layout is a DoubleDeckItemBinding.
    return (DoubleDeckItemBinding)inflateInternal(inflater, R.layout.is_double_deck_item_layout, root, attachToRoot, component);
  }
}
