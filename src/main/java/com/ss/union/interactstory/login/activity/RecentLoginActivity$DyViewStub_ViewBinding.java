/*
 * Fills the three view fields of a RecentLoginActivity.DyViewStub from an inflated layout and
 * clears them again on unbind. ButterKnife.bind in the DyViewStub constructor finds this class by
 * the holder's binary name plus _ViewBinding and runs this constructor, so the fields are set
 * before that constructor returns.
 */
package com.ss.union.interactstory.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class RecentLoginActivity$DyViewStub_ViewBinding implements Unbinder {
  public RecentLoginActivity.DyViewStub target;

  public RecentLoginActivity$DyViewStub_ViewBinding(RecentLoginActivity.DyViewStub target, View source) {
    this.target = target;

    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar_iv, "field 'userAvatarIv'", ImageView.class);
    target.dyLoginLl = Utils.findRequiredViewAsType(source, R.id.dy_login_ll, "field 'dyLoginLl'", LinearLayout.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nick_name_tv, "field 'nickNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentLoginActivity.DyViewStub target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatarIv = null;
    target.dyLoginLl = null;
    target.nickNameTv = null;
  }
}
