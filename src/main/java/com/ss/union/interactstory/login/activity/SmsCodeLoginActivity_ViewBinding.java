/*
 * Looks up the activity's views by id in a source view and wires both clickable views to
 * onViewClicked through debouncing listeners. The constructor fills the six view fields. unbind
 * clears them, detaches both listeners and then calls the base unbind; calling it a second time
 * throws IllegalStateException.
 */
package com.ss.union.interactstory.login.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity_ViewBinding;
import com.ss.union.interactstory.login.view.VerifyCodeEditText;
import com.ss.union.interactstory.ui.ProgressWheel;

public class SmsCodeLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SmsCodeLoginActivity target;

  /**
   * Kept so unbind can remove the listener set on sms_login_ll.
   */
  public View smsLoginView;

  /**
   * Kept so unbind can remove the listener set on re_send_code_tv.
   */
  public View resendCodeView;

  public SmsCodeLoginActivity_ViewBinding(final SmsCodeLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing or has the
    // wrong type.
    target.smsCodeEt = Utils.findRequiredViewAsType(source, R.id.sms_code_et, "field 'smsCodeEt'", VerifyCodeEditText.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    // One view serves as both the field and the click source, so its id matches the sms_login_ll
    // case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.sms_login_ll, "field 'smsLoginLl' and method 'onViewClicked'");
    target.smsLoginLl = Utils.castView(view, R.id.sms_login_ll, "field 'smsLoginLl'", LinearLayout.class);
    smsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.smsLoginTv = Utils.findRequiredViewAsType(source, R.id.sms_login_tv, "field 'smsLoginTv'", TextView.class);
    // Same pattern for the resend label, whose id matches the re_send_code_tv case in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.re_send_code_tv, "field 'sendCodeAgainTv' and method 'onViewClicked'");
    target.sendCodeAgainTv = Utils.castView(view, R.id.re_send_code_tv, "field 'sendCodeAgainTv'", TextView.class);
    resendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SmsCodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    target.smsCodeEt = null;
    target.mobileTv = null;
    target.progressWheel = null;
    target.smsLoginLl = null;
    target.smsLoginTv = null;
    target.sendCodeAgainTv = null;

    // Removing the listeners stops the views from holding the activity through them.
    smsLoginView.setOnClickListener(null);
    smsLoginView = null;
    resendCodeView.setOnClickListener(null);
    resendCodeView = null;

    super.unbind();
  }
}
