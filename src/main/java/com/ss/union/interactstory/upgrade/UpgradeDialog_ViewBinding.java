/*
 * Attaches an UpgradeDialog to its layout. The version and content text views are looked up and
 * assigned. The confirm and close views are both stored on the dialog and routed through debounced
 * listeners to the same onViewClicked method, which receives the clicked view so it can tell the
 * two apart. unbind, allowed once, clears the fields and detaches both listeners.
 */
package com.ss.union.interactstory.upgrade;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class UpgradeDialog_ViewBinding implements Unbinder {
  public UpgradeDialog target;

  public View confirmView;

  public View closeView;

  public UpgradeDialog_ViewBinding(UpgradeDialog target, View source) {
    this.target = target;

    View view;
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.is_channel_name, "field 'mVersion'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.is_update_content, "field 'mContent'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the found view
    // is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.is_update_confirm, "field 'mConfirm' and method 'onViewClicked'");
    target.mConfirm = Utils.castView(view, R.id.is_update_confirm, "field 'mConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        // Passing p lets the shared handler distinguish a confirm tap from a close tap.
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_update_close, "field 'mClose' and method 'onViewClicked'");
    target.mClose = Utils.castView(view, R.id.is_update_close, "field 'mClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersion = null;
    target.mContent = null;
    target.mConfirm = null;
    target.mClose = null;

    // confirmView and closeView are the same objects as mConfirm and mClose, held here so their
    // listeners can still be removed after the dialog's fields are nulled.
    confirmView.setOnClickListener(null);
    confirmView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
