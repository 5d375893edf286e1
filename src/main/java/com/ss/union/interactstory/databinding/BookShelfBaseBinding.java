/*
 * Holds the views of a shelf layout: a top bar with a title text and an edit text, an included
 * edit bar, a row of four tag texts and a container FrameLayout. Subclasses pass all of them in
 * through the constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ss.union.widget.MediumTextView;

abstract public class BookShelfBaseBinding extends ViewDataBinding {
  // views
  public final MediumTextView bookShelfText;
  public final FrameLayout fragmentContainer;
  public final LinearLayout topBarLayout;
  public final TextView shelfEditText;
  public final ShelfBinding editBarBinding;
  public final LinearLayout tagsLayout;
  public final LinearLayout rootLayout;
  public final TextView tagAllText;
  public final TextView tagFinishedText;
  public final TextView tagPreviewText;
  public final TextView tagUpdateText;

  /**
   * Parameters follow the order of the fields, not the layout, so a subclass must pass each view
   * in its matching position.
   */
  public BookShelfBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, MediumTextView bookShelfText, FrameLayout fragmentContainer, LinearLayout topBarLayout, TextView shelfEditText, ShelfBinding editBarBinding, LinearLayout tagsLayout, LinearLayout rootLayout, TextView tagAllText, TextView tagFinishedText, TextView tagPreviewText, TextView tagUpdateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookShelfText = bookShelfText;
    this.fragmentContainer = fragmentContainer;
    this.topBarLayout = topBarLayout;
    this.shelfEditText = shelfEditText;
    this.editBarBinding = editBarBinding;
    // editBarBinding is the only include and the only field marked contained, so its rebind
    // requests route through this binding.
    setContainedBinding(this.editBarBinding);
    this.tagsLayout = tagsLayout;
    this.rootLayout = rootLayout;
    this.tagAllText = tagAllText;
    this.tagFinishedText = tagFinishedText;
    this.tagPreviewText = tagPreviewText;
    this.tagUpdateText = tagUpdateText;
  }
}
