/*
 * Holds the four views of an error layout, an icon, two texts and the RelativeLayout around them,
 * as final fields that the concrete subclass fills once.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorGoBinding extends ViewDataBinding {
  public final ImageView icon;  public final TextView title;  public final TextView subtitle;  public final RelativeLayout container;

  /**
   * The views must be given in the order icon, title, subtitle, container. The first three
   * arguments go to ViewDataBinding.
   */
  public ErrorGoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, TextView subtitle, RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.container = container;
  }

}
