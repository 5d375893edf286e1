/*
 * Abstract holder for the sofa layout's root ConstraintLayout and its two text views. With no
 * inflate method of its own, it is filled only by a subclass constructor, and SofaBinding passes
 * the mapped root as root.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SofaBindingBase extends ViewDataBinding {
  public final ConstraintLayout root;
  public final TextView titleTv;
  public final TextView takeSofaTv;

  public SofaBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView titleTv, TextView takeSofaTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleTv = titleTv;
    this.takeSofaTv = takeSofaTv;
  }
}
