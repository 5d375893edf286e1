/*
 * Declares the views of a scrolling dialog: a title, content text inside an ISMaxHeightScrollView,
 * top and bottom shadow views, and one button. The constructor only stores the views a subclass
 * passes in; KnowDialogBinding passes the views it finds by id, in the same order as the
 * parameters.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.TextView;

import com.ss.union.interactstory.ui.ISMaxHeightScrollView;
import com.ss.union.widget.MediumTextView;

public abstract class ScrollDialogBaseBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.TextView knowButton;

  public final ISMaxHeightScrollView scrollView;

  public final android.widget.TextView contentText;

  public final MediumTextView titleText;

  public final View bottomShadow;

  public final View topShadow;

  /**
   * Views are stored as given and nothing is checked, so a subclass has to pass them in parameter
   * order.
   */
  public ScrollDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView knowButton, ISMaxHeightScrollView scrollView, TextView contentText,
      MediumTextView titleText, View bottomShadow, View topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.knowButton = knowButton;
    this.scrollView = scrollView;
    this.contentText = contentText;
    this.titleText = titleText;
    this.bottomShadow = bottomShadow;
    this.topShadow = topShadow;
  }
}
