/*
 * Declares the three views of one category tag item, which a subclass fills. Its single inflate
 * method builds the item from is_category_tag_item_layout through inflateInternal, using the
 * default component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.R;

/**
 * Views of is_category_tag_item_layout: one tag of the category filter (icon and name).
 */
public abstract class CategoryTagItemBinding extends ViewDataBinding {
  /**
   * The layout's own root; the subclass passes the same view as _root to the base constructor. It
   * is not the ViewGroup argument of inflate.
   */
  public final LinearLayout root;
  public final ImageView tagIconIv;
  public final TextView tagNameTv;

  public CategoryTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, ImageView tagIconIv, TextView tagNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.tagIconIv = tagIconIv;
    this.tagNameTv = tagNameTv;
  }

  public static CategoryTagItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (CategoryTagItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.is_category_tag_item_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
