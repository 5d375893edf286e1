/*
 * Connects a RoleDetailDialog to the views of its layout. The constructor looks up each required
 * view under the given source root, casts it and stores it in the dialog's fields. It then wires
 * the close and like areas to the dialog's dismiss and clickLike methods through debounced click
 * listeners. unbind reverses this once, clearing the fields and listeners so the dialog no longer
 * holds views, and a second call throws.
 */
package com.ss.union.interactstory.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class RoleDetailDialog_ViewBinding implements Unbinder {
  public RoleDetailDialog target;

  /**
   * Kept only so unbind can remove the close listener; this view is not stored on the dialog
   * itself.
   */
  public View closeView;

  public View likeView;

  public RoleDetailDialog_ViewBinding(RoleDetailDialog target, View source) {
    this.target = target;

    View view;
    target.tvRoleNumber = Utils.findRequiredViewAsType(source, R.id.tv_role_number, "field 'tvRoleNumber'", TextView.class);
    target.tvRoleName = Utils.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
    target.tvRoleIntro = Utils.findRequiredViewAsType(source, R.id.tv_role_intro, "field 'tvRoleIntro'", TextView.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLikeRole = Utils.findRequiredViewAsType(source, R.id.tv_like_role, "field 'tvLikeRole'", TextView.class);
    target.dividerName = Utils.findRequiredView(source, R.id.divider_name, "field 'dividerName'");
    target.tvRoleIdentity = Utils.findRequiredViewAsType(source, R.id.tv_role_identity, "field 'tvRoleIdentity'", TextView.class);
    // If no view with this id exists under source, the lookup fails with an exception whose
    // message names this description.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'dismiss'");
    closeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls dismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.dismiss();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_like, "method 'clickLike'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.clickLike();
      }
    });
  }

  @Override
  public void unbind() {
    RoleDetailDialog target = this.target;
    // target doubles as the bound flag: it is cleared just below, so a repeated unbind throws here
    // instead of writing into a null dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoleNumber = null;
    target.tvRoleName = null;
    target.tvRoleIntro = null;
    target.ivRole = null;
    target.ivLike = null;
    target.tvLikeRole = null;
    target.dividerName = null;
    target.tvRoleIdentity = null;

    // Listeners are removed before the references are dropped so the views stop calling back into
    // the detached dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    likeView.setOnClickListener(null);
    likeView = null;
  }
}
