/*
 * Binds the view holder for the list row that shows the signed-in user. The constructor finds the
 * avatar, nickname, signature and row container in the row view and stores them in the holder; a
 * missing id fails there. unbind sets them back to null. No click listener is attached here,
 * because the adapter sets the row's click handling itself.
 */
package com.ss.union.interactstory.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class FansAdapter$FansViewHolderMyself_ViewBinding implements Unbinder {
  public FansAdapter.FansViewHolderMyself target;

  public FansAdapter$FansViewHolderMyself_ViewBinding(FansAdapter.FansViewHolderMyself target,
      View source) {
    this.target = target;

    target.headerIv = Utils.findRequiredViewAsType(source, R.id.is_item_mine_header_iv, "field 'headerIv'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.is_item_nickname, "field 'nickname'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.is_item_desc, "field 'desc'", TextView.class);
    target.myself = Utils.findRequiredViewAsType(source, R.id.is_item_myself, "field 'myself'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FansAdapter.FansViewHolderMyself target = this.target;
    // target is cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerIv = null;
    target.nickname = null;
    target.desc = null;
    target.myself = null;
  }
}
