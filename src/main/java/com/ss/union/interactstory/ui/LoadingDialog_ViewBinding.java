/*
 * Sets LoadingDialog's root layout, spinner and message TextView from views found by id in the
 * dialog's view, and nulls all three in unbind. Two ids resolve through the imported R class and
 * one through the app's R class, so the dialog layout must carry both sets of ids. A missing or
 * wrongly typed view throws, and a repeated unbind throws IllegalStateException.
 */
package com.ss.union.interactstory.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.syteto.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // root_view and progress_wheel come from com.syteto.R, while msg_tv comes from the app's R.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.msgTv = Utils.findRequiredViewAsType(source, com.ss.union.interactstory.R.id.msg_tv, "field 'msgTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.progressWheel = null;
    target.msgTv = null;
  }
}
