/*
 * Connects ISRefreshFooter's progress wheel, loading text and two ImageView fields to views found
 * by id in the source view, and nulls all four in unbind. Each lookup throws if its id is missing
 * or the view has a different type, so the footer layout must contain all four. After the first
 * unbind, target is null and any further call throws IllegalStateException.
 */
package com.ss.union.interactstory.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class ISRefreshFooter_ViewBinding implements Unbinder {
  private ISRefreshFooter target;

  public ISRefreshFooter_ViewBinding(ISRefreshFooter target, View source) {
    this.target = target;

    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.loadingTv = Utils.findRequiredViewAsType(source, R.id.loading_tv, "field 'loadingTv'", TextView.class);
    target.mAboveLine = Utils.findRequiredViewAsType(source, R.id.is_footer_above_line, "field 'mAboveLine'", ImageView.class);
    target.mBottomLine = Utils.findRequiredViewAsType(source, R.id.is_footer_bottom_line, "field 'mBottomLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    ISRefreshFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
    target.loadingTv = null;
    target.mAboveLine = null;
    target.mBottomLine = null;
  }
}
