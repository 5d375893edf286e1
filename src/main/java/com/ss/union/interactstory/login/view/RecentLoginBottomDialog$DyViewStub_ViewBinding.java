/*
 * Wires the three views of the inflated non-SMS login stub into a
 * RecentLoginBottomDialog.DyViewStub holder, and clears them again. The constructor looks each
 * view up by id under the given root and fails if one is missing or has another type. unbind nulls
 * the holder's fields and works once; a second call throws because target is already null.
 */
package com.ss.union.interactstory.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class RecentLoginBottomDialog$DyViewStub_ViewBinding implements Unbinder {
  public RecentLoginBottomDialog.DyViewStub target;

  public RecentLoginBottomDialog$DyViewStub_ViewBinding(RecentLoginBottomDialog.DyViewStub target,
      View source) {
    this.target = target;

    target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.user_avatar_iv, "field 'userAvatarIv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.dyLoginLl = Utils.findRequiredViewAsType(source, R.id.dy_login_ll, "field 'dyLoginLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecentLoginBottomDialog.DyViewStub target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatarIv = null;
    target.userNameTv = null;
    target.dyLoginLl = null;
  }
}
