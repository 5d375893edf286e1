/*
 * Binds AboutActivity's views in the Butter Knife style. The constructor looks up each required
 * view by ID in the source view, casts it and stores it in the activity's public fields. It
 * attaches debounced listeners to the privacy and user-agreement views that forward to
 * onViewClicked. It keeps its own references to those two views so that unbind can detach their
 * listeners. unbind clears everything and then delegates to the base binding.
 */
package com.ss.union.interactstory.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AboutActivity target;

  public View privacyPolicyView;

  public View userAgreementView;

  /**
   * super runs first so that the base binding sets up the shared views before this subclass's
   * views. findRequiredView fails when an ID is absent from the layout, and the description string
   * names the field in that error.
   */
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'privacyPolicy' and method 'onViewClicked'");
    target.privacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'privacyPolicy'", TextView.class);
    privacyPolicyView = view;
    // The debouncing listener lets a rapid double tap open the link page once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "field 'userAgreement' and method 'onViewClicked'");
    target.userAgreement = Utils.castView(view, R.id.user_agreement, "field 'userAgreement'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    target.tvDebugInfo = Utils.findRequiredViewAsType(source, R.id.tv_debug_info, "field 'tvDebugInfo'", TextView.class);
    target.tvDebugInfoCopy = Utils.findRequiredViewAsType(source, R.id.tv_debug_info_copy, "field 'tvDebugInfoCopy'", TextView.class);
    target.rlDebugInfo = Utils.findRequiredViewAsType(source, R.id.rl_debug_info, "field 'rlDebugInfo'", RelativeLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws here instead of silently running again, because target has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyPolicy = null;
    target.userAgreement = null;
    target.versionTv = null;
    target.tvDebugInfo = null;
    target.tvDebugInfoCopy = null;
    target.rlDebugInfo = null;
    target.rootView = null;

    // Detaching the listeners stops their closures from keeping the activity reachable through the
    // views after unbinding.
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;

    super.unbind();
  }
}
