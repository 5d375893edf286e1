/*
 * Holds final references to four views of the debug page layout, an ImageView, a FrameLayout, a
 * RelativeLayout and a TextView, each set once by the subclass constructor.
 */
package com.ss.union.debug.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DebugPageBinding extends ViewDataBinding {
  public final ImageView backIv;

  public final FrameLayout contentLayout;

  public final RelativeLayout titleRl;

  public final TextView titleTv;

  public DebugPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, FrameLayout contentLayout, RelativeLayout titleRl, TextView titleTv) {
    // The binding component, root and local field count go to ViewDataBinding before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.contentLayout = contentLayout;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
  }
}
