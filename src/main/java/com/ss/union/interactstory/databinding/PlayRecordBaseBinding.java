/*
 * Abstract binding base for a play record item. It keeps five views and the play record that
 * subclasses bind. PlayRecordBinding's setPlayRecord() stores the record here before marking it
 * dirty, and its executeBindings() reads the record's fiction from this field to set labelView.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.ui.LabelView;
import com.ss.union.model.User;

public abstract class PlayRecordBaseBinding extends ViewDataBinding {

  public final ImageView tagEditIcon;

  public final SimpleDraweeView coverView;

  public final LabelView labelView;

  public final TextView nameView;

  public final TextView readTimeView;

  /**
   * This is null until setPlayRecord() runs; until then, PlayRecordBinding binds the label with a
   * null fiction.
   */
  protected User.PlayRecordBean playRecord;

  public abstract void setPlayRecord(User.PlayRecordBean playRecord);

  public PlayRecordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tagEditIcon, SimpleDraweeView coverView, LabelView labelView, TextView nameView,
      TextView readTimeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagEditIcon = tagEditIcon;
    this.coverView = coverView;
    this.labelView = labelView;
    this.nameView = nameView;
    this.readTimeView = readTimeView;
  }
}
