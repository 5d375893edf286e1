/*
 * Binds the banner image of an EventViewHolder by id on construction and clears it in unbind,
 * which throws if called a second time.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class FeedFlowAdapter$EventViewHolder_ViewBinding implements Unbinder {
  public FeedFlowAdapter.EventViewHolder target;

  public FeedFlowAdapter$EventViewHolder_ViewBinding(FeedFlowAdapter.EventViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not an ImageView.
    target.mLinkImage = Utils.findRequiredViewAsType(source, R.id.is_item_banner_img_iv, "field 'mLinkImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedFlowAdapter.EventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinkImage = null;
  }
}
