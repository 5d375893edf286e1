/*
 * Binds an ISDialogBottom to its layout by finding the picture, close, name, tag, description and
 * read views under source and assigning each to its field with a type check. The dialog's
 * constructor uses these fields right after binding to attach handlers and show the fiction, so
 * every id here must be present in the layout or binding fails. unbind clears all six fields once
 * and throws on a repeated call.
 */
package com.ss.union.interactstory.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.ui.NiceImageView;

public class ISDialogBottom_ViewBinding implements Unbinder {
  public ISDialogBottom target;

  public ISDialogBottom_ViewBinding(ISDialogBottom target, View source) {
    this.target = target;

    target.isDialogPicIv = Utils.findRequiredViewAsType(source, R.id.is_dialog_pic_iv, "field 'isDialogPicIv'", NiceImageView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.is_dialog_close_iv, "field 'closeIv'", ImageView.class);
    target.isNameTv = Utils.findRequiredViewAsType(source, R.id.is_name_tv, "field 'isNameTv'", TextView.class);
    // The tag container must be a FlowLayout, since setTags adds one inflated child per tag to it.
    target.isTagsFv = Utils.findRequiredViewAsType(source, R.id.is_tags_fv, "field 'isTagsFv'", FlowLayout.class);
    target.isDescTv = Utils.findRequiredViewAsType(source, R.id.is_desc_tv, "field 'isDescTv'", TextView.class);
    target.isReadTv = Utils.findRequiredViewAsType(source, R.id.is_read_tv, "field 'isReadTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ISDialogBottom target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isDialogPicIv = null;
    target.closeIv = null;
    target.isNameTv = null;
    target.isTagsFv = null;
    target.isDescTv = null;
    target.isReadTv = null;
  }
}
