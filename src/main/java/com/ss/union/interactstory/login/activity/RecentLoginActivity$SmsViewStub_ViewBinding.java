/*
 * Fills the nickname, login and other-login text views of a RecentLoginActivity.SmsViewStub and
 * clears them on unbind. ButterKnife.bind in the SmsViewStub constructor loads this class by the
 * holder's binary name plus _ViewBinding.
 */
package com.ss.union.interactstory.login.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class RecentLoginActivity$SmsViewStub_ViewBinding implements Unbinder {
  public RecentLoginActivity.SmsViewStub target;

  public RecentLoginActivity$SmsViewStub_ViewBinding(RecentLoginActivity.SmsViewStub target,
      View source) {
    this.target = target;

    // Each lookup throws if the inflated layout lacks the id or holds a view that is not a
    // TextView, so no field is left null.
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
    target.otherLoginTv = Utils.findRequiredViewAsType(source, R.id.other_login_tv, "field 'otherLoginTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentLoginActivity.SmsViewStub target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameTv = null;
    target.loginTv = null;
    target.otherLoginTv = null;
  }
}
