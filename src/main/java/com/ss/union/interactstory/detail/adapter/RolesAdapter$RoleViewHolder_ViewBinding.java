/*
 * Binds the five views of a role row (picture, rank, like icon, like count and name) into
 * RolesAdapter.RoleViewHolder, and sets them to null on unbind.
 */
package com.ss.union.interactstory.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.NiceImageView;

public class RolesAdapter$RoleViewHolder_ViewBinding implements Unbinder {
  public RolesAdapter.RoleViewHolder target;

  public RolesAdapter$RoleViewHolder_ViewBinding(RolesAdapter.RoleViewHolder target, View source) {
    this.target = target;

    // The picture must be a NiceImageView with this id; a missing id or another view type makes
    // the lookup throw while the holder is built.
    target.isRoleIv = Utils.findRequiredViewAsType(source, R.id.is_item_role_iv, "field 'isRoleIv'", NiceImageView.class);
    target.isOrderTv = Utils.findRequiredViewAsType(source, R.id.is_item_order_tv, "field 'isOrderTv'", TextView.class);
    target.isLikeIv = Utils.findRequiredViewAsType(source, R.id.is_item_like_iv, "field 'isLikeIv'", ImageView.class);
    target.isLikeNumTv = Utils.findRequiredViewAsType(source, R.id.is_item_like_num_tv, "field 'isLikeNumTv'", TextView.class);
    target.isNameTv = Utils.findRequiredViewAsType(source, R.id.is_item_name_tv, "field 'isNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is set to null before the fields are cleared, so a repeated call fails the null check
    // with an exception.
    RolesAdapter.RoleViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.isRoleIv = null;
    target.isOrderTv = null;
    target.isLikeIv = null;
    target.isLikeNumTv = null;
    target.isNameTv = null;
  }
}
