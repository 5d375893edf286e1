/*
 * Binds the activity's own views after the base class binding has run, and clears them on unbind.
 * Each lookup throws if the layout lacks the id or the view has another type, so both ViewStubs
 * and the bottom icon are non-null once construction succeeds.
 */
package com.ss.union.interactstory.login.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity_ViewBinding;

public class RecentLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  public RecentLoginActivity target;

  public RecentLoginActivity_ViewBinding(RecentLoginActivity target, View source) {
    // super runs first so the base binding is done before this class's own fields are set.
    super(target, source);

    this.target = target;

    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.smsLoginViewStub = Utils.findRequiredViewAsType(source, R.id.sms_login_view_stub, "field 'smsLoginViewStub'", ViewStub.class);
    target.dyLoginViewStub = Utils.findRequiredViewAsType(source, R.id.dy_login_view_stub, "field 'dyLoginViewStub'", ViewStub.class);
    target.loginWayMsgTv = Utils.findRequiredViewAsType(source, R.id.login_way_msg_tv, "field 'loginWayMsgTv'", TextView.class);
    // The field name and the layout id differ here: otherLoginWayIconIv is looked up under
    // login_way_icon_iv.
    target.otherLoginWayIconIv = Utils.findRequiredViewAsType(source, R.id.login_way_icon_iv, "field 'otherLoginWayIconIv'", ImageView.class);
    target.loginWayTv = Utils.findRequiredViewAsType(source, R.id.login_way_tv, "field 'loginWayTv'", TextView.class);
    target.agreementTv = Utils.findRequiredViewAsType(source, R.id.agreement_tv, "field 'agreementTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLl = null;
    target.smsLoginViewStub = null;
    target.dyLoginViewStub = null;
    target.loginWayMsgTv = null;
    target.otherLoginWayIconIv = null;
    target.loginWayTv = null;
    target.agreementTv = null;

    // Own fields are cleared first and the base binding's unbind runs last, the reverse of
    // construction.
    super.unbind();
  }
}
