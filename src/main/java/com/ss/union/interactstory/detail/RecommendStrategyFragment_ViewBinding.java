/*
 * Looks up the recommend fragment's list, error scroll container and message text in its root
 * view, stores them in the fragment's fields, and sets those fields back to null on unbind.
 */
package com.ss.union.interactstory.detail;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class RecommendStrategyFragment_ViewBinding implements Unbinder {
  public RecommendStrategyFragment target;

  public RecommendStrategyFragment_ViewBinding(RecommendStrategyFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.is_fragment_commend_rcv, "field 'mRecyclerView'", RecyclerView.class);
    target.errorContentSv = Utils.findRequiredViewAsType(source, R.id.error_content_sv, "field 'errorContentSv'", NestedScrollView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.error_content_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws here because target was already set to null.
    RecommendStrategyFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
    target.errorContentSv = null;
    target.emptyTv = null;
  }
}
