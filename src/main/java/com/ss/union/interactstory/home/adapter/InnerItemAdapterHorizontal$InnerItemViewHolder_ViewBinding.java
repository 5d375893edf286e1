/*
 * Looks up the four views of a horizontal inner item holder by id inside the given root view and
 * stores them in the holder's public fields. unbind later clears those fields again.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;

public class InnerItemAdapterHorizontal$InnerItemViewHolder_ViewBinding implements Unbinder {
  public InnerItemAdapterHorizontal.InnerItemViewHolder target;

  public InnerItemAdapterHorizontal$InnerItemViewHolder_ViewBinding(
      InnerItemAdapterHorizontal.InnerItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, so a layout without one of these four ids fails at holder creation, not at
    // bind time.
    target.isItemImageIv = Utils.findRequiredViewAsType(source, R.id.is_item_image_iv, "field 'isItemImageIv'", ImageView.class);
    target.isItemNameTv = Utils.findRequiredViewAsType(source, R.id.is_item_name_tv, "field 'isItemNameTv'", TextView.class);
    target.isItemTagsLv = Utils.findRequiredViewAsType(source, R.id.is_item_tags_lv, "field 'isItemTagsLv'", FlowLayout.class);
    target.isItemMulti = Utils.findRequiredViewAsType(source, R.id.is_item_multi, "field 'isItemMulti'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    InnerItemAdapterHorizontal.InnerItemViewHolder target = this.target;
    // The first unbind nulls target, so any second call throws instead of silently clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isItemImageIv = null;
    target.isItemNameTv = null;
    target.isItemTagsLv = null;
    target.isItemMulti = null;
  }
}
