/*
 * Fills the seven view fields of an InnerItemViewHolder by id and type from the source view. It
 * nulls them on unbind, so the holder no longer points at the views.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.NiceImageView;

public class AnLiInnerAdapter$InnerItemViewHolder_ViewBinding implements Unbinder {
  public AnLiInnerAdapter.InnerItemViewHolder target;

  public AnLiInnerAdapter$InnerItemViewHolder_ViewBinding(AnLiInnerAdapter.InnerItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so the item layout must contain all seven views.
    target.mThumb = Utils.findRequiredViewAsType(source, R.id.is_home_anli_thumb, "field 'mThumb'", ImageView.class);
    target.mUserHeaderIcon = Utils.findRequiredViewAsType(source, R.id.is_home_user_icon, "field 'mUserHeaderIcon'", NiceImageView.class);
    target.mHeaderFl = Utils.findRequiredViewAsType(source, R.id.is_header_top, "field 'mHeaderFl'", FrameLayout.class);
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.is_home_anli_content, "field 'mCommentContent'", TextView.class);
    target.mCommentFrom = Utils.findRequiredViewAsType(source, R.id.is_home_anli_from, "field 'mCommentFrom'", TextView.class);
    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.is_home_anli_author, "field 'mAuthor'", TextView.class);
    // mRoot is the row's root ConstraintLayout, whose background applySkinColors sets.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.is_item_anli_root, "field 'mRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AnLiInnerAdapter.InnerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of repeating.
    this.target = null;

    target.mThumb = null;
    target.mUserHeaderIcon = null;
    target.mHeaderFl = null;
    target.mCommentContent = null;
    target.mCommentFrom = null;
    target.mAuthor = null;
    target.mRoot = null;
  }
}
