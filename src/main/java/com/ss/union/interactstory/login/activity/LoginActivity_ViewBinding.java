/*
 * Binds LoginActivity's view fields to views in the inflated layout. Clicks on the send-code
 * layout and on the login-way icon both go to onViewClicked, which tells them apart by view id.
 * The constructor fills every field after the base binding runs. unbind reverses this once,
 * clearing the fields and detaching the two click listeners this class keeps references to.
 */
package com.ss.union.interactstory.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity_ViewBinding;
import com.ss.union.login.view.FormattedEditText;
import com.ss.union.interactstory.ui.ProgressWheel;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  public LoginActivity target;

  /**
   * This and getSmsCodeView are kept only so unbind can remove the click listeners set on them.
   */
  public View loginWayIconView;

  public View getSmsCodeView;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type. A layout change therefore fails here, not later as a null field.
    target.clearIv = Utils.findRequiredViewAsType(source, R.id.clear_iv, "field 'clearIv'", ImageView.class);
    target.ttSmsLoginPhoneInput = Utils.findRequiredViewAsType(source, R.id.tt_sms_login_phone_input, "field 'ttSmsLoginPhoneInput'", FormattedEditText.class);
    target.codeFrame = Utils.findRequiredViewAsType(source, R.id.code_frame, "field 'codeFrame'", LinearLayout.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    view = Utils.findRequiredView(source, R.id.get_sms_code_ll, "field 'getSmsCodeLl' and method 'onViewClicked'");
    target.getSmsCodeLl = Utils.castView(view, R.id.get_sms_code_ll, "field 'getSmsCodeLl'", LinearLayout.class);
    getSmsCodeView = view;
    // DebouncingOnClickListener drops repeat clicks posted in quick succession, on top of the
    // ClickThrottle check inside onGetSmsCodeClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.getSmsCodeTv = Utils.findRequiredViewAsType(source, R.id.get_sms_code_tv, "field 'getSmsCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_way_icon_iv, "field 'dyLoginIv' and method 'onViewClicked'");
    target.dyLoginIv = Utils.castView(view, R.id.login_way_icon_iv, "field 'dyLoginIv'", ImageView.class);
    loginWayIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginWayMsgTv = Utils.findRequiredViewAsType(source, R.id.login_way_msg_tv, "field 'loginWayMsgTv'", TextView.class);
    target.loginWayTv = Utils.findRequiredViewAsType(source, R.id.login_way_tv, "field 'loginWayTv'", TextView.class);
    target.agreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
    target.errMsgTv = Utils.findRequiredViewAsType(source, R.id.err_msg_tv, "field 'errMsgTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because target is nulled right after this check. The base unbind runs
    // last, after this class's own fields and listeners are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearIv = null;
    target.ttSmsLoginPhoneInput = null;
    target.codeFrame = null;
    target.progressWheel = null;
    target.getSmsCodeLl = null;
    target.getSmsCodeTv = null;
    target.dyLoginIv = null;
    target.loginWayMsgTv = null;
    target.loginWayTv = null;
    target.agreementTv = null;
    target.errMsgTv = null;

    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    loginWayIconView.setOnClickListener(null);
    loginWayIconView = null;

    super.unbind();
  }
}
