/*
 * Data-binding base that holds a layout's views as final fields: two SimpleDraweeView images, five
 * text views, a progress bar, a divider and the ConstraintLayout root. It also declares two bound
 * variables, title and loading, whose setters a concrete subclass must implement. The constructor
 * gives bindingComponent, root and localFieldCount to ViewDataBinding and stores each view once.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ProfileItemBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so null is possible as well as true and false.
   */
  protected Boolean loading;
  protected String title;
  public final ConstraintLayout rootLayout;
  public final SimpleDraweeView avatarView;
  public final SimpleDraweeView coverView;
  public final View dividerView;
  public final ProgressBar progressBar;
  public final TextView nameTv;
  public final TextView descTv;
  public final TextView timeTv;
  public final TextView countTv;
  public final TextView statusTv;
  public final TextView actionTv;
  public ProfileItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, SimpleDraweeView avatarView, SimpleDraweeView coverView, View dividerView, ProgressBar progressBar, TextView nameTv, TextView descTv, TextView timeTv, TextView countTv, TextView statusTv, TextView actionTv) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarView = avatarView;
    this.coverView = coverView;
    this.dividerView = dividerView;
    this.progressBar = progressBar;
    this.nameTv = nameTv;
    this.descTv = descTv;
    this.timeTv = timeTv;
    this.countTv = countTv;
    this.statusTv = statusTv;
    this.actionTv = actionTv;
  }
  /**
   * Abstract, so how a new title or loading state reaches the views depends entirely on the
   * subclass.
   */
  public abstract void setTitle(String title);
  public abstract void setLoading(Boolean loading);
}
