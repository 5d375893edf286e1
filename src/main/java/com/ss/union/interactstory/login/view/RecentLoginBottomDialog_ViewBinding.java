/*
 * Binds the five views of the bottom login dialog's layout to the dialog's public fields, by id
 * under the given root, and clears them in unbind. ButterKnife.bind(this) in the dialog's onCreate
 * reaches this class, so the fields are set before showLoginView reads them. A missing id or a
 * wrong view type fails at that bind, and unbind throws if called a second time.
 */
package com.ss.union.interactstory.login.view;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class RecentLoginBottomDialog_ViewBinding implements Unbinder {
  public RecentLoginBottomDialog target;

  public RecentLoginBottomDialog_ViewBinding(RecentLoginBottomDialog target, View source) {
    this.target = target;

    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.smsLoginViewStub = Utils.findRequiredViewAsType(source, R.id.sms_login_view_stub, "field 'smsLoginViewStub'", ViewStub.class);
    target.dyLoginViewStub = Utils.findRequiredViewAsType(source, R.id.dy_login_view_stub, "field 'dyLoginViewStub'", ViewStub.class);
    target.switchMsgTv = Utils.findRequiredViewAsType(source, R.id.switch_msg_tv, "field 'switchMsgTv'", TextView.class);
    target.agreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentLoginBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIv = null;
    target.smsLoginViewStub = null;
    target.dyLoginViewStub = null;
    target.switchMsgTv = null;
    target.agreementTv = null;
  }
}
