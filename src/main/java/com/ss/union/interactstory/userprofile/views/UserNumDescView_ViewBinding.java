/*
 * Finds the number and description text views under source and assigns them to a UserNumDescView.
 * unbind nulls both fields and may run only once; a repeated call throws IllegalStateException.
 */
package com.ss.union.interactstory.userprofile.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class UserNumDescView_ViewBinding implements Unbinder {
  public UserNumDescView target;

  public UserNumDescView_ViewBinding(UserNumDescView target, View source) {
    this.target = target;

    target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UserNumDescView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.numTv = null;
    target.descTv = null;
  }
}
