/*
 * Fills the three text views of the inflated SMS login stub into a
 * RecentLoginBottomDialog.SmsViewStub holder by id, and fails if a view is absent or is not a
 * TextView. unbind nulls those fields and drops the holder, so calling it a second time throws.
 */
package com.ss.union.interactstory.login.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class RecentLoginBottomDialog$SmsViewStub_ViewBinding implements Unbinder {
  public RecentLoginBottomDialog.SmsViewStub target;

  public RecentLoginBottomDialog$SmsViewStub_ViewBinding(RecentLoginBottomDialog.SmsViewStub target,
      View source) {
    this.target = target;

    target.smsTv = Utils.findRequiredViewAsType(source, R.id.sms_tv, "field 'smsTv'", TextView.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
    target.otherLoginTv = Utils.findRequiredViewAsType(source, R.id.other_login_tv, "field 'otherLoginTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentLoginBottomDialog.SmsViewStub target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsTv = null;
    target.loginTv = null;
    target.otherLoginTv = null;
  }
}
