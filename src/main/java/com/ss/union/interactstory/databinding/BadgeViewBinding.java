/*
 * Holds the seven views of a badge layout as public final fields. The concrete subclass finds the
 * views and hands them to the constructor, which stores each one once.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import com.ss.union.widget.BadgeView;

public abstract class BadgeViewBinding extends ViewDataBinding {
  public final ImageView icon;  public final ImageView cover;  public final TextView title;  public final BadgeView badge;  public final TextView subtitle;  public final ToggleButton toggle;  public final TextView count;

  /**
   * The first three arguments go to ViewDataBinding. The views must come in the declared order,
   * because each is stored in the field with the same name.
   */
  public BadgeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView cover, TextView title, BadgeView badge, TextView subtitle,
      ToggleButton toggle, TextView count) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.cover = cover;
    this.title = title;
    this.badge = badge;
    this.subtitle = subtitle;
    this.toggle = toggle;
    this.count = count;
  }

}
