/*
 * Connects BaseActivity's title-bar fields to views found by id under the given root and makes a
 * back-icon click call onClickBack through a DebouncingOnClickListener. unbind reverses this: it
 * nulls the target's fields, removes the click listener, and throws if called twice.
 */
package com.ss.union.interactstory.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity target;

  public View viewBackIv;

  public BaseActivity_ViewBinding(BaseActivity target, View view) {
    this.target = target;

    target.titleBarRl = view.findViewById(R.id.title_bar_ll);
    // Any of these lookups may return null for a layout without that view; the listener is
    // attached only when the back icon exists, and viewBackIv keeps it so unbind can detach it.
    View view1 = view.findViewById(2131230856);
    target.backIv = Utils.castView(view1, 2131230856, "field 'backIv'", ImageView.class);
    if (view1 != null) {
      viewBackIv = view1;
      view1.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
            View v) {
          target.onClickBack();
        }
      });
    }
    target.titleTv = Utils.findOptionalViewAsType(view, 2131231858, "field 'titleTv'", TextView.class);
    target.rightBtnTv = Utils.findOptionalViewAsType(view, R.id.right_btn_tv, "field 'rightBtnTv'", TextView.class);
    target.baseLineView = view.findViewById(R.id.base_line_view);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBarRl = null;
    target.backIv = null;
    target.titleTv = null;
    target.rightBtnTv = null;
    target.baseLineView = null;

    if (viewBackIv != null) {
      viewBackIv.setOnClickListener(null);
      viewBackIv = null;
    }
  }
}
