/*
 * Resolves the arc header, name, description, confirm and close views of an ISChannelDialog from
 * source and assigns them to its fields, checking each against its expected type. A missing or
 * mistyped view makes construction fail. ISChannelDialog's constructor depends on closeIv being
 * set here before it attaches the close handler. unbind nulls all five fields once and throws
 * IllegalStateException if repeated.
 */
package com.ss.union.interactstory.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.PictureArcHeaderView;

public class ISChannelDialog_ViewBinding implements Unbinder {
  public ISChannelDialog target;

  public ISChannelDialog_ViewBinding(ISChannelDialog target, View source) {
    this.target = target;

    target.arcView = Utils.findRequiredViewAsType(source, R.id.arc_view, "field 'arcView'", PictureArcHeaderView.class);
    target.isChannelName = Utils.findRequiredViewAsType(source, R.id.is_channel_name, "field 'isChannelName'", TextView.class);
    target.isChannelDesc = Utils.findRequiredViewAsType(source, R.id.is_channel_desc, "field 'isChannelDesc'", TextView.class);
    target.isChannelConfirm = Utils.findRequiredViewAsType(source, R.id.is_channel_confirm, "field 'isChannelConfirm'", TextView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ISChannelDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arcView = null;
    target.isChannelName = null;
    target.isChannelDesc = null;
    target.isChannelConfirm = null;
    target.closeIv = null;
  }
}
