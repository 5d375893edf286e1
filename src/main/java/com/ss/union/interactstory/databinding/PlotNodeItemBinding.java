/*
 * Holds the views of a plot node item layout together with the PlotNode it displays. The
 * constructor stores ten views once in final fields. The node is kept in a protected field for
 * subclasses, and no code here sets or reads it.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.ui.NiceImageView;
import com.ss.union.model.plot.PlotNode;

public abstract class PlotNodeItemBinding extends ViewDataBinding {
  /**
   * The field named root is a view passed in like the others. The View given as _root goes to
   * ViewDataBinding on its own.
   */
  public final LinearLayout root;  public final TextView titleText;  public final ImageView coverImage;  public final TextView descText;  public final NiceImageView avatar;  public final TextView nameText;  public final TextView timeText;  public final RelativeLayout container;  public final ImageView iconLeft;  public final ImageView iconRight;
    /**
     * Starts as null, and only subclasses or this package can assign it.
     */
    protected PlotNode plotNode;

  /**
   * The views must come in the order of the fields above.
   */
  public PlotNodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView titleText, ImageView coverImage, TextView descText,
      NiceImageView avatar, TextView nameText, TextView timeText, RelativeLayout container,
      ImageView iconLeft, ImageView iconRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.descText = descText;
    this.avatar = avatar;
    this.nameText = nameText;
    this.timeText = timeText;
    this.container = container;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
  }
}
