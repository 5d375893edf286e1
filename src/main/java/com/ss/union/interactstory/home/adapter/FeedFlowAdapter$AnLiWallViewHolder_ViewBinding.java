/*
 * Fills an AnLiWallViewHolder's public view fields from its inflated item layout and clears them
 * again. The constructor looks up each id in the source view and casts it to the field's type.
 * unbind releases the references and may run only once.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class FeedFlowAdapter$AnLiWallViewHolder_ViewBinding implements Unbinder {
  public FeedFlowAdapter.AnLiWallViewHolder target;

  public FeedFlowAdapter$AnLiWallViewHolder_ViewBinding(FeedFlowAdapter.AnLiWallViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has a different type, so the layout
    // must contain all five ids with matching widget classes.
    target.mRomanticBg = Utils.findRequiredViewAsType(source, R.id.is_item_multi_iv, "field 'mRomanticBg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.is_item_title_tv, "field 'mTitle'", TextView.class);
    target.mJumpMoreTv = Utils.findRequiredViewAsType(source, R.id.is_home_item_anli_more_tv, "field 'mJumpMoreTv'", TextView.class);
    target.mJumpMoreIcon = Utils.findRequiredViewAsType(source, R.id.is_home_item_anli_more_icon, "field 'mJumpMoreIcon'", ImageView.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedFlowAdapter.AnLiWallViewHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRomanticBg = null;
    target.mTitle = null;
    target.mJumpMoreTv = null;
    target.mJumpMoreIcon = null;
    target.mRecycle = null;
  }
}
