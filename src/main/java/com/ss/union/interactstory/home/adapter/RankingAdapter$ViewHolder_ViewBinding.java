/*
 * Binds one ranking row's rank number, cover image, name, description and tag flow layout onto a
 * RankingAdapter.ViewHolder. Each view is found by id with a type check. unbind clears the fields
 * and may be called only once.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;

public class RankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RankingAdapter.ViewHolder target;

  public RankingAdapter$ViewHolder_ViewBinding(RankingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.image_iv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'image_iv'", ImageView.class);
    // The ids name and desc are bound to the fields nameTv and descTv, so the id and field names
    // do not match here.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descTv'", TextView.class);
    target.tagsLl = Utils.findRequiredViewAsType(source, R.id.tags, "field 'tagsLl'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    RankingAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.orderNumTv = null;
    target.image_iv = null;
    target.nameTv = null;
    target.descTv = null;
    target.tagsLl = null;
  }
}
