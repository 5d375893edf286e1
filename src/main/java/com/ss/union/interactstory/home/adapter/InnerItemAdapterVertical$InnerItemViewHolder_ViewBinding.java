/*
 * Looks up the cover, name, description and tag views of a vertical inner item holder by id in the
 * given root view and stores them in the holder. unbind nulls those four fields again.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;

public class InnerItemAdapterVertical$InnerItemViewHolder_ViewBinding implements Unbinder {
  public InnerItemAdapterVertical.InnerItemViewHolder target;

  public InnerItemAdapterVertical$InnerItemViewHolder_ViewBinding(
      InnerItemAdapterVertical.InnerItemViewHolder target, View source) {
    this.target = target;

    target.mPic = Utils.findRequiredViewAsType(source, R.id.is_item_image_iv, "field 'mPic'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.is_item_name_tv, "field 'mName'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.is_item_dec_tv, "field 'mDesc'", TextView.class);
    // Each lookup throws IllegalStateException if the id is missing or the view type does not
    // match.
    target.mTagsFl = Utils.findRequiredViewAsType(source, R.id.is_item_tags_lv, "field 'mTagsFl'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    InnerItemAdapterVertical.InnerItemViewHolder target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPic = null;
    target.mName = null;
    target.mDesc = null;
    target.mTagsFl = null;
  }
}
