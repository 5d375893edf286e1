/*
 * Binds ISDialog's title, content, two button labels, optional close icon and divider view from
 * its layout. No click handlers are set here, and unbind only nulls the fields.
 */
package com.ss.union.interactstory.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class ISDialog_ViewBinding implements Unbinder {
  public ISDialog target;

  public ISDialog_ViewBinding(ISDialog target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.btnLeftTv = Utils.findRequiredViewAsType(source, R.id.btn_left_tv, "field 'btnLeftTv'", TextView.class);
    target.btnRightTv = Utils.findRequiredViewAsType(source, R.id.btn_right_tv, "field 'btnRightTv'", TextView.class);
    // The only optional lookup: it returns null when the layout has no close_iv, so closeIv may be
    // null.
    target.closeIv = Utils.findOptionalViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  public void unbind() {
    ISDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind call throw.
    this.target = null;

    target.titleTv = null;
    target.content = null;
    target.btnLeftTv = null;
    target.btnRightTv = null;
    target.closeIv = null;
    target.lineView = null;
  }
}
