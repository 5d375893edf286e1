/*
 * Finds the holder's tag list and arrow views in the item view when constructed, and clears those
 * holder fields on unbind, which may run only once.
 */
package com.ss.union.interactstory.category.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class TagVerticalAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TagVerticalAdapter.ViewHolder holder;

  public TagVerticalAdapter$ViewHolder_ViewBinding(TagVerticalAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;
    // Butter Knife's required lookup fails if the id is missing or the view has another type.
    holder.allTagsRv = Utils.findRequiredViewAsType(source, R.id.all_tags_rv, "field 'allTagsRv'", RecyclerView.class);
    holder.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrow_iv, "field 'arrowIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    TagVerticalAdapter.ViewHolder holder = this.holder;
    // A second unbind throws instead of passing silently.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.allTagsRv = null;
    holder.arrowIv = null;
  }
}
