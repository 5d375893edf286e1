/*
 * Holds final references to five views of the debug info layout, an ImageView, a RelativeLayout
 * and three TextViews, each set once by the subclass constructor and read directly by callers.
 */
package com.ss.union.debug.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DebugInfoBinding extends ViewDataBinding {
  public final ImageView backIv;

  public final TextView isInfoTv;

  public final TextView isCopyBtn;

  public final RelativeLayout titleRl;

  public final TextView titleTv;

  public DebugInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, TextView isCopyBtn, TextView isInfoTv, RelativeLayout titleRl,
      TextView titleTv) {
    // The view arguments arrive in a different order from the field declarations, with isCopyBtn
    // ahead of isInfoTv.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.isInfoTv = isInfoTv;
    this.isCopyBtn = isCopyBtn;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
  }
}
