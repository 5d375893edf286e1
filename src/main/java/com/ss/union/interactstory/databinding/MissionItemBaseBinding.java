/*
 * Abstract holder for the mission item layout, whose seven final view fields are set once by the
 * constructor. They give callers the root frame, the content and above containers, the icon and
 * the plus-count views. It declares no inflate helpers or changeQuickRedirect, and as an abstract
 * class it is only created through a concrete subclass such as MissionItemBinding.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MissionItemBaseBinding extends ViewDataBinding {

  public final TextView tvPlus;
  public final FrameLayout layoutRoot;
  public final LinearLayout layoutAbove;
  public final ImageView ivPlusIcon;
  public final TextView tvPlusCount;
  public final SimpleDraweeView imageIcon;
  public final ConstraintLayout layoutContent;

  /**
   * Parameters run in a different order from the fields, and subclasses must follow this list.
   * tvPlusCount and tvPlus are both TextViews, so swapping them causes no compile error.
   */
  public MissionItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout layoutRoot, ConstraintLayout layoutContent, SimpleDraweeView imageIcon, android.widget.TextView tvPlusCount
      , android.widget.ImageView ivPlusIcon, android.widget.TextView tvPlus, android.widget.LinearLayout layoutAbove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPlus = tvPlus;
    this.layoutRoot = layoutRoot;
    this.layoutAbove = layoutAbove;
    this.ivPlusIcon = ivPlusIcon;
    this.tvPlusCount = tvPlusCount;
    this.imageIcon = imageIcon;
    this.layoutContent = layoutContent;
  }
}
