/*
 * Holds the six views of the IKnow dialog as public final fields, each set once in the constructor
 * from the views a subclass found in the layout.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.ui.ISMaxHeightScrollView;
import com.ss.union.widget.MediumTextView;

public abstract class IKnowDialogBindingBase
    extends ViewDataBinding {
  public final TextView confirmButton;
  public final RecyclerView contentList;
  public final ISMaxHeightScrollView scrollView;
  public final MediumTextView titleText;
  public final View bottomShadow;
  public final View topShadow;

  /**
   * localFieldCount goes to ViewDataBinding as the number of observable fields to track, and the
   * subclass in this document passes 0. The views are stored as given, with no null checks.
   */
  public IKnowDialogBindingBase(Object bindingComponent, View root,
      int localFieldCount,
      TextView confirmButton,
      RecyclerView contentList,
      ISMaxHeightScrollView scrollView,
      MediumTextView titleText,
      View bottomShadow,
      View topShadow) {
    super(bindingComponent, root, localFieldCount);
    this.confirmButton = confirmButton;
    this.contentList = contentList;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.bottomShadow = bottomShadow;
    this.topShadow = topShadow;
  }
}
