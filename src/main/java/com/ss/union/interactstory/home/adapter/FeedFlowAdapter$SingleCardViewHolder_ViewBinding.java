/*
 * Fills the seven view fields of a SingleCardViewHolder from its item layout: title, picture,
 * title background, name, tag container, description and mask. Construction fails on any missing
 * id or wrong type, and unbind clears the fields once, throwing on a repeat call.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;

public class FeedFlowAdapter$SingleCardViewHolder_ViewBinding implements Unbinder {
  public FeedFlowAdapter.SingleCardViewHolder target;

  public FeedFlowAdapter$SingleCardViewHolder_ViewBinding(FeedFlowAdapter.SingleCardViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.is_item_single_title_tv, "field 'mTitle'", TextView.class);
    target.mPic = Utils.findRequiredViewAsType(source, R.id.is_item_single_pic_iv, "field 'mPic'", ImageView.class);
    target.mTitleIv = Utils.findRequiredViewAsType(source, R.id.is_item_single_iv, "field 'mTitleIv'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.is_item_single_name_tv, "field 'mName'", TextView.class);
    // The tag container must be the app's FlowLayout class, because the lookup casts to it.
    target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.is_item_single_tags_lv, "field 'mTagsLayout'", FlowLayout.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.is_item_single_desc_tv, "field 'mDesc'", TextView.class);
    // The mask is fetched as a plain View with no cast, so any widget type with this id is
    // accepted.
    target.mMask = Utils.findRequiredView(source, R.id.is_item_single_mask, "field 'mMask'");
  }

  @Override
  public void unbind() {
    FeedFlowAdapter.SingleCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target already null, any later unbind throws at the check just above.
    this.target = null;

    target.mTitle = null;
    target.mPic = null;
    target.mTitleIv = null;
    target.mName = null;
    target.mTagsLayout = null;
    target.mDesc = null;
    target.mMask = null;
  }
}
