/*
 * ButterKnife binding for ISDialogThreeBotton that fills its view fields from the inflated layout
 * and sends taps on the close icon and the three rows to onViewClicked. The three text views are
 * bound only for the dialog's label setters. The four clickable views are kept here so unbind can
 * remove their listeners.
 */
package com.ss.union.interactstory.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class ISDialogThreeBotton_ViewBinding implements Unbinder {
  public ISDialogThreeBotton target;

  public View closeView;

  public View replayView;

  public View addShelfView;

  public View exitView;

  public ISDialogThreeBotton_ViewBinding(final ISDialogThreeBotton target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast to its field type and remembered; a missing id
    // or a wrong type throws with the description string in the message.
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dialog_replay, "field 'llDialogReplay' and method 'onViewClicked'");
    target.llDialogReplay = Utils.castView(view, R.id.ll_dialog_replay, "field 'llDialogReplay'", LinearLayout.class);
    replayView = view;
    // Debounced like the other listeners: after one tap, further taps are ignored until a posted
    // re-enable runs, so a quick double tap does not fire the replay callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain label bound without a listener; setAddShelfAction writes its text.
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dialog_add_shelf, "field 'llDialogAddShelf' and method 'onViewClicked'");
    target.llDialogAddShelf = Utils.castView(view, R.id.ll_dialog_add_shelf, "field 'llDialogAddShelf'", LinearLayout.class);
    addShelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.exitTv = Utils.findRequiredViewAsType(source, R.id.exit_tv, "field 'exitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dialog_exit, "field 'llDialogExit' and method 'onViewClicked'");
    target.llDialogExit = Utils.castView(view, R.id.ll_dialog_exit, "field 'llDialogExit'", LinearLayout.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ISDialogThreeBotton target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.closeIv = null;
    target.titleTv = null;
    target.llDialogReplay = null;
    target.addTv = null;
    target.llDialogAddShelf = null;
    target.exitTv = null;
    target.llDialogExit = null;

    closeView.setOnClickListener(null);
    closeView = null;
    replayView.setOnClickListener(null);
    replayView = null;
    addShelfView.setOnClickListener(null);
    addShelfView = null;
    exitView.setOnClickListener(null);
    exitView = null;
  }
}
