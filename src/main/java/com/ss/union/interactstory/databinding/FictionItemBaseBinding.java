/*
 * Abstract binding base for one fiction row: it stores six row views from its constructor,
 * declares setFiction for subclasses to implement, and offers the protected fiction field for them
 * to hold the row's model.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.model.core.Fiction;

/**
 * Views of is_category_list_item_layout: one fiction of the category list. The subclass binds
 * the name and description from fiction.
 */
public abstract class FictionItemBaseBinding extends ViewDataBinding {
  public final SimpleDraweeView iconIv;
  public final TextView nameTv;
  public final TextView descTv;
  public final LinearLayout tagLayout;
  public final FlowLayout detailTagFlow;
  public final TextView addShelfTv;
  /**
   * Nothing in this base assigns it, so it stays null until a subclass's setFiction stores a
   * value.
   */
  protected Fiction fiction;

  /**
   * Views are stored as given, and the local field count goes straight to ViewDataBinding.
   */
  public FictionItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView iconIv, TextView nameTv, TextView descTv, LinearLayout tagLayout,
      FlowLayout detailTagFlow, TextView addShelfTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.descTv = descTv;
    this.tagLayout = tagLayout;
    this.detailTagFlow = detailTagFlow;
    this.addShelfTv = addShelfTv;
  }

  public abstract void setFiction(Fiction fiction);
}
