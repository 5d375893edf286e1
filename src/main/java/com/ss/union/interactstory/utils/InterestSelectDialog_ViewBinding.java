/*
 * Connects InterestSelectDialog's public fields to the views in its content layout. Unlike the
 * activity bindings, it has no base binding and implements Unbinder directly. The constructor
 * looks up each required view, casts it and assigns it. For the male, female, skip and start
 * views, it also keeps the view and attaches a debounced listener that calls the dialog's
 * onViewClicked. unbind clears the fields and detaches those four listeners.
 */
package com.ss.union.interactstory.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.ProgressWheel;

public class InterestSelectDialog_ViewBinding implements Unbinder {
  public InterestSelectDialog target;

  public View maleFlView;

  public View femaleFlView;

  public View unSelectView;

  public View startReadView;

  /**
   * source is the view that ButterKnife.bind(this) passes in for the dialog. Each lookup fails at
   * once if the layout lacks the ID or holds a different widget type.
   */
  public InterestSelectDialog_ViewBinding(final InterestSelectDialog target, View source) {
    this.target = target;

    View view;
    // The icon and check-mark image views only show the current choice, so they get no listeners.
    target.maleIconIv = Utils.findRequiredViewAsType(source, R.id.male_icon_iv, "field 'maleIconIv'", ImageView.class);
    target.maleSelectedIv = Utils.findRequiredViewAsType(source, R.id.male_selected_iv, "field 'maleSelectedIv'", ImageView.class);
    target.femaleIconIv = Utils.findRequiredViewAsType(source, R.id.female_icon_iv, "field 'femaleIconIv'", ImageView.class);
    target.femaleSelectedIv = Utils.findRequiredViewAsType(source, R.id.female_selected_iv, "field 'femaleSelectedIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.male_fl, "field 'maleFl' and method 'onViewClicked'");
    target.maleFl = Utils.castView(view, R.id.male_fl, "field 'maleFl'", FrameLayout.class);
    maleFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.female_fl, "field 'femaleFl' and method 'onViewClicked'");
    target.femaleFl = Utils.castView(view, R.id.female_fl, "field 'femaleFl'", FrameLayout.class);
    femaleFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.startReadTv = Utils.findRequiredViewAsType(source, R.id.start_read_tv, "field 'startReadTv'", TextView.class);
    // The skip view is bound here. It is not among the InterestSettingActivity fields, but this
    // dialog needs it because its branch in onViewClicked dismisses without submitting.
    view = Utils.findRequiredView(source, R.id.un_select_tv, "field 'unSelectTv' and method 'onViewClicked'");
    target.unSelectTv = Utils.castView(view, R.id.un_select_tv, "field 'unSelectTv'", TextView.class);
    unSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    // The start-reading layout is the click target. Its enabled state, set by the dialog, controls
    // whether taps reach submitAudience.
    view = Utils.findRequiredView(source, R.id.start_read_ll, "field 'startReadLl' and method 'onViewClicked'");
    target.startReadLl = Utils.castView(view, R.id.start_read_ll, "field 'startReadLl'", LinearLayout.class);
    startReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InterestSelectDialog target = this.target;
    // Calling unbind twice throws instead of running again on the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maleIconIv = null;
    target.maleSelectedIv = null;
    target.femaleIconIv = null;
    target.femaleSelectedIv = null;
    target.maleFl = null;
    target.femaleFl = null;
    target.startReadTv = null;
    target.unSelectTv = null;
    target.progressWheel = null;
    target.startReadLl = null;

    // There is no super.unbind here because this class has no base binding. Detaching these four
    // listeners is the last step.
    maleFlView.setOnClickListener(null);
    maleFlView = null;
    femaleFlView.setOnClickListener(null);
    femaleFlView = null;
    unSelectView.setOnClickListener(null);
    unSelectView = null;
    startReadView.setOnClickListener(null);
    startReadView = null;
  }
}
