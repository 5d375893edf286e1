/*
 * Declares the views of a sign-in success toast: a success text, a major reward icon and text, and
 * an extra reward section made of a Group, two line views, a layout, an icon and two texts. Unlike
 * the other bindings here, it can inflate itself. The one-argument inflate resolves the library's
 * default component and delegates to the two-argument overload, which inflates
 * R.layout.is_toast_sign_in_success through the library and returns its binding.
 */
package com.bd.ad.v.game.center.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.R;

public abstract class SignInSuccessToastBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references
   * together.
   */
  public final Group extraRewardGroup;

  public final ImageView extraRewardIcon;

  public final ImageView majorRewardIcon;

  public final LinearLayout extraRewardLayout;

  public final LinearLayout rewardLayout;

  public final View leftLine;

  public final View rightLine;

  public final TextView extraRewardText;

  public final TextView extraRewardDetailText;

  public final TextView majorRewardText;

  public final TextView successText;

  protected SignInSuccessToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group extraRewardGroup, ImageView extraRewardIcon, ImageView majorRewardIcon,
      LinearLayout extraRewardLayout, LinearLayout rewardLayout, View leftLine, View rightLine,
      TextView extraRewardText, TextView extraRewardDetailText, TextView majorRewardText,
      TextView successText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraRewardGroup = extraRewardGroup;
    this.extraRewardIcon = extraRewardIcon;
    this.majorRewardIcon = majorRewardIcon;
    this.extraRewardLayout = extraRewardLayout;
    this.rewardLayout = rewardLayout;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.extraRewardText = extraRewardText;
    this.extraRewardDetailText = extraRewardDetailText;
    this.majorRewardText = majorRewardText;
    this.successText = successText;
  }

  /**
   * Uses the default component from androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  public static SignInSuccessToastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInSuccessToastBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and false for attaching mean the root is inflated detached, with no parent
    // layout params applied. The caller must place the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.is_toast_sign_in_success, null, false, component);
  }
}
