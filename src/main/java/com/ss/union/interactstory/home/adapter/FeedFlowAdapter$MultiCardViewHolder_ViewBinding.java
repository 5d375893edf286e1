/*
 * Looks up a MultiCardViewHolder's title text, title background image and nested fiction list by
 * id and stores them in its fields. unbind nulls them once and rejects a repeated call.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class FeedFlowAdapter$MultiCardViewHolder_ViewBinding implements Unbinder {
  public FeedFlowAdapter.MultiCardViewHolder target;

  public FeedFlowAdapter$MultiCardViewHolder_ViewBinding(FeedFlowAdapter.MultiCardViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.is_item_title_tv, "field 'mTitle'", TextView.class);
    target.mTitleIv = Utils.findRequiredViewAsType(source, R.id.is_item_multi_iv, "field 'mTitleIv'", ImageView.class);
    // ButterKnife.bind in the holder's base constructor runs this lookup, so the field is already
    // set when the holder's own constructor body configures this RecyclerView.
    target.mSerialRecycle = Utils.findRequiredViewAsType(source, R.id.is_item_collection_rv, "field 'mSerialRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedFlowAdapter.MultiCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTitleIv = null;
    target.mSerialRecycle = null;
  }
}
