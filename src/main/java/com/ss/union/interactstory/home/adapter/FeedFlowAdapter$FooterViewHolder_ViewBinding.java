/*
 * Connects a FooterViewHolder to the "all" text, root layout and arrow image of the footer layout
 * by id. unbind drops those references and can run only once.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class FeedFlowAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public FeedFlowAdapter.FooterViewHolder target;

  public FeedFlowAdapter$FooterViewHolder_ViewBinding(FeedFlowAdapter.FooterViewHolder target, View source) {
    this.target = target;

    // All three ids must exist in the source view with these exact widget types, or construction
    // throws before the holder is usable.
    target.allTv = Utils.findRequiredViewAsType(source, R.id.is_fragment_home_all_tv, "field 'allTv'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.is_home_new_footer_root, "field 'mRootView'", LinearLayout.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.is_footer_iv, "field 'mArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedFlowAdapter.FooterViewHolder target = this.target;
    // Clearing target first makes unbind one-shot: a second call throws here instead of clearing
    // the holder's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allTv = null;
    target.mRootView = null;
    target.mArrow = null;
  }
}
