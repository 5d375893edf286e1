/*
 * Holds the eleven views of the shelf action layout as public final fields, each assigned once in
 * the constructor. The root ConstraintLayout is itself one of these fields, so a subclass passes
 * slot 0 in and reaches the root through rootLayout.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.common.utility.view.DrawableCenterTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.widget.MediumTextView;

public abstract class ShelfActionBindingBase
    extends ViewDataBinding {
  public final ConstraintLayout rootLayout;
  public final LinearLayout actionLayout;
  public final TextView authorText;
  public final ImageView closeIcon;
  public final TextView descText;
  public final DrawableCenterTextView exchangeButton;
  public final TextView exitText;
  public final ImageView pearIcon;
  public final SimpleDraweeView picImage;
  public final DrawableCenterTextView shelfButton;
  public final MediumTextView titleText;

  /**
   * The two DrawableCenterTextView parameters and the several TextView and ImageView parameters
   * share types, so a wrong order compiles but binds the wrong views. localFieldCount goes to
   * ViewDataBinding.
   */
  public ShelfActionBindingBase(Object bindingComponent, View root,
      int localFieldCount,
      ConstraintLayout rootLayout,
      LinearLayout actionLayout,
      TextView authorText,
      ImageView closeIcon,
      TextView descText,
      DrawableCenterTextView exchangeButton,
      TextView exitText,
      ImageView pearIcon,
      SimpleDraweeView picImage,
      DrawableCenterTextView shelfButton,
      MediumTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.actionLayout = actionLayout;
    this.authorText = authorText;
    this.closeIcon = closeIcon;
    this.descText = descText;
    this.exchangeButton = exchangeButton;
    this.exitText = exitText;
    this.pearIcon = pearIcon;
    this.picImage = picImage;
    this.shelfButton = shelfButton;
    this.titleText = titleText;
  }
}
