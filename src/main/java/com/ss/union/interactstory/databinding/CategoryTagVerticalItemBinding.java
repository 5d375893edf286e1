/*
 * Declares the two tag lists and the arrow image of a vertical category item, which a subclass
 * fills. One inflate method loads is_category_tag_vertical_item_layout with the default component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.R;

/**
 * Views of is_category_tag_vertical_item_layout: one row of category tags with its expand arrow.
 */
public abstract class CategoryTagVerticalItemBinding extends ViewDataBinding {
  /**
   * tagsRv and allTagsRv are separate lists looked up under different ids; nothing here decides
   * which one is shown.
   */
  public final RecyclerView tagsRv;
  public final RecyclerView allTagsRv;
  public final ImageView arrowIv;

  public CategoryTagVerticalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView tagsRv, RecyclerView allTagsRv, ImageView arrowIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagsRv = tagsRv;
    this.allTagsRv = allTagsRv;
    this.arrowIv = arrowIv;
  }

  public static CategoryTagVerticalItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return (CategoryTagVerticalItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.is_category_tag_vertical_item_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
