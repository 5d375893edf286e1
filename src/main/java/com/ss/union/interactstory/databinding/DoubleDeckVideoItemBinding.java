/*
 * Declares the views of a comment row in the video layout (avatar, medal, name, content, time,
 * liked icon and count, and a comment icon) and inflates that layout. Unlike DoubleDeckItemBinding
 * it has a user info container in place of like-area and location views, and it does not expose
 * its root. DoubleDeckVideoItemBindingImpl fills the fields.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public abstract class DoubleDeckVideoItemBinding extends androidx.databinding.ViewDataBinding {

  public static ChangeQuickRedirect quickRedirect;

  public final android.widget.ImageView commentIcon;

  public final android.widget.TextView timeText;

  public final android.widget.TextView contentText;

  public final com.facebook.drawee.view.SimpleDraweeView avatar;

  public final android.widget.ImageView likedIcon;

  public final android.widget.TextView likedText;

  /**
   * The container for the user's details; in DoubleDeckVideoItemBindingImpl it comes from slot 2.
   */
  public final android.widget.LinearLayout userInfoLayout;

  public final com.facebook.drawee.view.SimpleDraweeView userMedal;

  public final android.widget.TextView userNameText;

  public DoubleDeckVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView commentIcon, TextView timeText, TextView contentText, SimpleDraweeView avatar,
      ImageView likedIcon, TextView likedText, LinearLayout userInfoLayout,
      SimpleDraweeView userMedal, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentIcon = commentIcon;
    this.timeText = timeText;
    this.contentText = contentText;
    this.avatar = avatar;
    this.likedIcon = likedIcon;
    this.likedText = likedText;
    this.userInfoLayout = userInfoLayout;
    this.userMedal = userMedal;
    this.userNameText = userNameText;
  }

  public static DoubleDeckVideoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot travels as a Byte 1 or 0 in the argument array; if the proxy reports it handled
    // the call, its result is returned instead of inflating.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4233);
    if (result.isSupported) {
      return (DoubleDeckVideoItemBinding) result.result;
    }
    // Uses the default DataBindingComponent when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DoubleDeckVideoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The binding created for is_double_deck_video_item must extend this type for the cast to
    // succeed.
    return (DoubleDeckVideoItemBinding)inflateInternal(inflater, R.layout.is_double_deck_video_item, root, attachToRoot, component);
  }
}
