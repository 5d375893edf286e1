/*
 * Holds a reward row's six views, filled once by RewardItemBinding's subclass
 * RewardItemBindingImpl: an icon, a name text, a text between left and right line views, and the
 * LinearLayout root.
 */
package com.bd.ad.v.game.center.common.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RewardItemBinding extends ViewDataBinding {
  public final TextView drawRewardText;

  public final View leftLine;

  public final ImageView rewardIcon;

  public final TextView rewardNameText;

  public final View rightLine;

  /**
   * Because the root is a public field here, RewardItemBindingImpl passes it as a constructor
   * argument and keeps no root field of its own.
   */
  public final LinearLayout rootLayout;

  protected RewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView drawRewardText, View leftLine, ImageView rewardIcon, TextView rewardNameText,
      View rightLine, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawRewardText = drawRewardText;
    this.leftLine = leftLine;
    this.rewardIcon = rewardIcon;
    this.rewardNameText = rewardNameText;
    this.rightLine = rightLine;
    this.rootLayout = rootLayout;
  }
}
