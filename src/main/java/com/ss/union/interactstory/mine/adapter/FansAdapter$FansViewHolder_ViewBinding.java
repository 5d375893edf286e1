/*
 * Binds the view holder for a row that shows another user. The constructor looks up the avatar,
 * nickname, signature, follow button and row container in the row view and assigns them to the
 * holder, failing if the layout lacks any of the ids. unbind clears target first, so a repeated
 * call throws, and then nulls all five fields. The adapter, not this binding, attaches the click
 * listeners for the follow button and the row.
 */
package com.ss.union.interactstory.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class FansAdapter$FansViewHolder_ViewBinding implements Unbinder {
  public FansAdapter.FansViewHolder target;

  public FansAdapter$FansViewHolder_ViewBinding(FansAdapter.FansViewHolder target, View source) {
    this.target = target;

    target.headerIv = Utils.findRequiredViewAsType(source, R.id.is_item_mine_header_iv, "field 'headerIv'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.is_item_nickname, "field 'nickname'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.is_item_desc, "field 'desc'", TextView.class);
    target.attend = Utils.findRequiredViewAsType(source, R.id.is_item_mine_attend, "field 'attend'", TextView.class);
    target.fansCl = Utils.findRequiredViewAsType(source, R.id.is_item_fans, "field 'fansCl'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FansAdapter.FansViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerIv = null;
    target.nickname = null;
    target.desc = null;
    target.attend = null;
    target.fansCl = null;
  }
}
