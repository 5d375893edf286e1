/*
 * Binds the avatar, user-name and logout views of an AccountSettingActivity, on top of the views
 * that BaseActivity_ViewBinding binds. The constructor defers to the base binding before setting
 * these three fields. unbind clears them, hands over to the base unbind, and throws if it is
 * called twice.
 */
package com.ss.union.interactstory.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity_ViewBinding;

public class AccountSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  public AccountSettingActivity target;

  public AccountSettingActivity_ViewBinding(AccountSettingActivity target, View source) {
    // The base constructor runs first, so its bindings are in place before this class adds its own
    // three fields.
    super(target, source);

    this.target = target;

    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar_iv, "field 'userAvatarIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.logoutTv = Utils.findRequiredViewAsType(source, R.id.logout_tv, "field 'logoutTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatarIv = null;
    target.userNameTv = null;
    target.logoutTv = null;

    // The base unbind runs last, after this class's fields are already null.
    super.unbind();
  }
}
