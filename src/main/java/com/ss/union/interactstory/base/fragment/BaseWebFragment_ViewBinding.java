/*
 * Binds a BaseWebFragment's progress layout from the given view and is the base binding that the
 * engine and common bindings call first. unbind nulls that field and clears target, so a second
 * call throws IllegalStateException.
 */
package com.ss.union.interactstory.base.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class BaseWebFragment_ViewBinding implements Unbinder {
  public BaseWebFragment target;

  public BaseWebFragment_ViewBinding(BaseWebFragment target, View source) {
    this.target = target;

    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_ll, "field 'progressLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLayout = null;
  }
}
