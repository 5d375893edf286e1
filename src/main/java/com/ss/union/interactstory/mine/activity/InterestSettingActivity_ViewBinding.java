/*
 * Connects InterestSettingActivity's fields to views in its layout, in the same generated style as
 * the other bindings. The constructor finds each required view by ID, casts it to the expected
 * widget type and assigns it to the activity. For the skip, male, female and start-reading views,
 * it also stores the view locally and attaches a debounced listener that calls the activity's
 * onViewClicked. unbind reverses this by nulling the activity's fields, detaching those four
 * listeners and then calling the base unbind.
 */
package com.ss.union.interactstory.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity_ViewBinding;
import com.ss.union.interactstory.ui.ProgressWheel;

public class InterestSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  public InterestSettingActivity target;

  public View skipView;

  public View maleFlView;

  public View femaleFlView;

  public View startReadLlView;

  /**
   * The base constructor binds the shared views first. Any ID missing from the layout, or a view
   * of the wrong type, makes the lookup fail immediately instead of leaving a null field for
   * later.
   */
  public InterestSettingActivity_ViewBinding(final InterestSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // skipTv is both a field and a click source, so it goes through findRequiredView plus
    // castView. The raw view is then kept in skipView for unbind.
    view = Utils.findRequiredView(source, R.id.skip_tv, "field 'skipTv' and method 'onViewClicked'");
    target.skipTv = Utils.castView(view, R.id.skip_tv, "field 'skipTv'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that only display state, such as selectTop and the icons, are bound without listeners.
    target.selectTop = Utils.findRequiredViewAsType(source, R.id.select_top, "field 'selectTop'", TextView.class);
    target.maleIconIv = Utils.findRequiredViewAsType(source, R.id.male_icon_iv, "field 'maleIconIv'", ImageView.class);
    target.maleSelectedIv = Utils.findRequiredViewAsType(source, R.id.male_selected_iv, "field 'maleSelectedIv'", ImageView.class);
    // Both gender frames route to the same onViewClicked, which tells them apart by view ID.
    view = Utils.findRequiredView(source, R.id.male_fl, "field 'maleFl' and method 'onViewClicked'");
    target.maleFl = Utils.castView(view, R.id.male_fl, "field 'maleFl'", FrameLayout.class);
    maleFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.femaleIconIv = Utils.findRequiredViewAsType(source, R.id.female_icon_iv, "field 'femaleIconIv'", ImageView.class);
    target.femaleSelectedIv = Utils.findRequiredViewAsType(source, R.id.female_selected_iv, "field 'femaleSelectedIv'", ImageView.class);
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
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    // The whole start-reading layout is the click target, not the text or progress wheel inside
    // it.
    view = Utils.findRequiredView(source, R.id.start_read_ll, "field 'startReadLl' and method 'onViewClicked'");
    target.startReadLl = Utils.castView(view, R.id.start_read_ll, "field 'startReadLl'", LinearLayout.class);
    startReadLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.selectTopMsgTv = Utils.findRequiredViewAsType(source, R.id.select_top_msg_tv, "field 'selectTopMsgTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InterestSettingActivity target = this.target;
    // Prevents a double unbind. The check comes before target is cleared so that the first call
    // can still reach the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skipTv = null;
    target.selectTop = null;
    target.maleIconIv = null;
    target.maleSelectedIv = null;
    target.maleFl = null;
    target.femaleIconIv = null;
    target.femaleSelectedIv = null;
    target.femaleFl = null;
    target.startReadTv = null;
    target.progressWheel = null;
    target.startReadLl = null;
    target.selectTopMsgTv = null;

    // Removing the four listeners breaks the link from the views back to the activity. The views
    // themselves may outlive this binding.
    skipView.setOnClickListener(null);
    skipView = null;
    maleFlView.setOnClickListener(null);
    maleFlView = null;
    femaleFlView.setOnClickListener(null);
    femaleFlView = null;
    startReadLlView.setOnClickListener(null);
    startReadLlView = null;

    super.unbind();
  }
}
