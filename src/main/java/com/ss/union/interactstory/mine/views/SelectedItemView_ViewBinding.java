/*
 * Binds SelectedItemView's view fields to children of a source view by resource id, and clears
 * them again on unbind. The constructor finds each required child by id and casts it to the
 * field's type. unbind nulls its own target reference first and then each field, so the binding
 * can be cleared only once.
 */
package com.ss.union.interactstory.mine.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class SelectedItemView_ViewBinding implements Unbinder {
  public SelectedItemView target;

  public SelectedItemView_ViewBinding(SelectedItemView target, View source) {
    this.target = target;

    target.iconCl = Utils.findRequiredViewAsType(source,
            R.id.icon_cl, "field 'iconCl'", ConstraintLayout.class);
    target.iconIv = Utils.findRequiredViewAsType(source,
            R.id.icon_iv, "field 'iconIv'", ImageView.class);
    target.msgTv = Utils.findRequiredViewAsType(source,
            R.id.msg_tv, "field 'msgTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source,
            R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.messagePointTv = Utils.findRequiredViewAsType(source,
            R.id.message_point_tv, "field 'messagePointTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectedItemView target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconCl = null;
    target.iconIv = null;
    target.msgTv = null;
    target.tipTv = null;
    target.messagePointTv = null;
  }
}
