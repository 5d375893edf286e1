/*
 * Looks up the title, content and two button text views under source and stores them on an
 * ISAmwayDialog, whose setters depend on them. No click listeners are bound here; the dialog sets
 * button handlers itself in setLeftButton and setRightButton. unbind nulls the four fields and
 * throws if called a second time.
 */
package com.ss.union.interactstory.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class ISAmwayDialog_ViewBinding implements Unbinder {
  public ISAmwayDialog target;

  public ISAmwayDialog_ViewBinding(ISAmwayDialog target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.btnLeftTv = Utils.findRequiredViewAsType(source, R.id.btn_left_tv, "field 'btnLeftTv'", TextView.class);
    target.btnRightTv = Utils.findRequiredViewAsType(source, R.id.btn_right_tv, "field 'btnRightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ISAmwayDialog target = this.target;
    // Once target is nulled below, any further unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.content = null;
    target.btnLeftTv = null;
    target.btnRightTv = null;
  }
}
