/*
 * Holds three TextViews as public final fields, stored in the order given to the constructor, with
 * localFieldCount passed through to ViewDataBinding as the number of observable fields to track.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding
    extends ViewDataBinding {
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;

  public TripleTextBinding(Object bindingComponent, View root,
      int localFieldCount,
      TextView firstText,
      TextView secondText,
      TextView thirdText) {
    super(bindingComponent, root, localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

}
