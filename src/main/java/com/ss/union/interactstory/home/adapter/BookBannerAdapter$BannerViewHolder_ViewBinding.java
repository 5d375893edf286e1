/*
 * Binds a banner item's image, name text, bottom layout and start-reading text onto a
 * BookBannerAdapter.BannerViewHolder. Each view is found by id and type-checked, and a missing or
 * wrongly typed view fails at construction.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class BookBannerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  public BookBannerAdapter.BannerViewHolder target;

  /**
   * No click listeners are attached here, so unbind only has fields to clear.
   */
  public BookBannerAdapter$BannerViewHolder_ViewBinding(BookBannerAdapter.BannerViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'imageView'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    target.startReadTv = Utils.findRequiredViewAsType(source, R.id.start_read_tv, "field 'startReadTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BookBannerAdapter.BannerViewHolder target = this.target;
    // unbind works once per binding and throws on any later call.
    if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
    this.target = null;

    target.imageView = null;
    target.nameTv = null;
    target.bottomRl = null;
    target.startReadTv = null;
  }
}
