/*
 * Assigns ISRefreshHeader's spinner, label and root LinearLayout from views looked up by id in the
 * source view, and clears those three fields in unbind. Each lookup throws if the header layout
 * lacks the id or holds a view of another type, and unbind throws IllegalStateException once the
 * bindings have already been cleared.
 */
package com.ss.union.interactstory.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class ISRefreshHeader_ViewBinding implements Unbinder {
  private ISRefreshHeader target;

  public ISRefreshHeader_ViewBinding(ISRefreshHeader target, View source) {
    this.target = target;

    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.loadingTv = Utils.findRequiredViewAsType(source, R.id.loading_tv, "field 'loadingTv'", TextView.class);
    // rootView's id comes from com.syteto.R, not the app's own R.
    target.rootView = Utils.findRequiredViewAsType(source, com.syteto.R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ISRefreshHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWheel = null;
    target.loadingTv = null;
    target.rootView = null;
  }
}
