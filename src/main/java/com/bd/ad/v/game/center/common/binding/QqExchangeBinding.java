/*
 * Declares typed view references for a layout with a close image, a title, a second text, and
 * three rows. Each row has a ConstraintLayout container, two texts and a join text.
 * QqExchangeBindingImpl and QqExchangeLandBindingImpl each find these views in their inflated tree
 * and pass them to the protected constructor, which stores each one once in a public final field.
 * No data variable is declared, so callers only read these fields.
 */
package com.bd.ad.v.game.center.common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class QqExchangeBinding extends ViewDataBinding {
  public final ImageView exchangeCloseButton;

  public final TextView exchangeTitleText;

  public final TextView exchangeX5Text;

  public final TextView oneJoinText;

  public final ConstraintLayout oneQqLayout;

  public final TextView secondJoinText;

  public final ConstraintLayout secondQqLayout;

  public final TextView thirdJoinText;

  public final ConstraintLayout thirdQqLayout;

  public final TextView oneQqText;

  public final TextView oneQqDescText;

  public final TextView secondQqText;

  public final TextView secondQqDescText;

  public final TextView thirdQqText;

  public final TextView thirdQqDescText;

  /**
   * Arguments are positional and untyped beyond the view class. Both subclasses cast their slots
   * in exactly this order, so reordering or adding a parameter here means changing both of their
   * super calls the same way.
   */
  protected QqExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView exchangeCloseButton, TextView exchangeTitleText, TextView exchangeX5Text,
      TextView oneJoinText, ConstraintLayout oneQqLayout, TextView secondJoinText,
      ConstraintLayout secondQqLayout, TextView thirdJoinText, ConstraintLayout thirdQqLayout,
      TextView oneQqText, TextView oneQqDescText, TextView secondQqText,
      TextView secondQqDescText, TextView thirdQqText, TextView thirdQqDescText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchangeCloseButton = exchangeCloseButton;
    this.exchangeTitleText = exchangeTitleText;
    this.exchangeX5Text = exchangeX5Text;
    this.oneJoinText = oneJoinText;
    this.oneQqLayout = oneQqLayout;
    this.secondJoinText = secondJoinText;
    this.secondQqLayout = secondQqLayout;
    this.thirdJoinText = thirdJoinText;
    this.thirdQqLayout = thirdQqLayout;
    this.oneQqText = oneQqText;
    this.oneQqDescText = oneQqDescText;
    this.secondQqText = secondQqText;
    this.secondQqDescText = secondQqDescText;
    this.thirdQqText = thirdQqText;
    this.thirdQqDescText = thirdQqDescText;
  }
}
