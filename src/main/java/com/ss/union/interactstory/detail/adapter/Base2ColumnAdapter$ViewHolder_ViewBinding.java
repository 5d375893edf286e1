/*
 * Fills the six view fields of a Base2ColumnAdapter row holder from its item view and clears them
 * again on unbind; ButterKnife.bind in the holder's constructor leads here.
 */
package com.ss.union.interactstory.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;

public class Base2ColumnAdapter$ViewHolder_ViewBinding implements Unbinder {
  public Base2ColumnAdapter.ViewHolder target;

  public Base2ColumnAdapter$ViewHolder_ViewBinding(Base2ColumnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The item view must contain all six ids with matching types, with the tag container as a
    // FlowLayout; otherwise the lookup throws while the holder is being created.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.tagsLl = Utils.findRequiredViewAsType(source, R.id.is_detail_tag_ll, "field 'tagsLl'", FlowLayout.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTv'", TextView.class);
    target.authorNameTv = Utils.findRequiredViewAsType(source, R.id.author_name_tv, "field 'authorNameTv'", TextView.class);
    target.startReadTv = Utils.findRequiredViewAsType(source, R.id.start_read_tv, "field 'startReadTv'", TextView.class);
    target.editIv = Utils.findRequiredViewAsType(source, R.id.is_tag_edit_iv, "field 'editIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Setting this.target to null before the fields are cleared makes a second call hit the null
    // check and throw, rather than clearing the fields twice.
    Base2ColumnAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iconIv = null;
    target.tagsLl = null;
    target.bookNameTv = null;
    target.authorNameTv = null;
    target.startReadTv = null;
    target.editIv = null;
  }
}
