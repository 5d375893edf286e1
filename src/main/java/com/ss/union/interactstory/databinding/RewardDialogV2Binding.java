/*
 * Declares the same four views as RewardDialogBinding, a close icon, the root ConstraintLayout, a
 * title text and a RecyclerView, as public final fields for a second reward dialog binding type.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RewardDialogV2Binding extends ViewDataBinding {
  public final ImageView closeIcon;

  public final ConstraintLayout rootLayout;

  public final TextView rewardTitleTv;

  public final RecyclerView rewardRecyclerView;

  public RewardDialogV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, ConstraintLayout rootLayout, TextView rewardTitleTv,
      RecyclerView rewardRecyclerView) {
    // RewardDialogV2BindingImpl passes 0 local fields, since nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.rootLayout = rootLayout;
    this.rewardTitleTv = rewardTitleTv;
    this.rewardRecyclerView = rewardRecyclerView;
  }
}
