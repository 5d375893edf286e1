/*
 * Fills an InnerFooterViewHolder's two view fields from required lookups in the source view, and
 * nulls them again on unbind.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class AnLiInnerAdapter$InnerFooterViewHolder_ViewBinding implements Unbinder {
  public AnLiInnerAdapter.InnerFooterViewHolder target;

  public AnLiInnerAdapter$InnerFooterViewHolder_ViewBinding(AnLiInnerAdapter.InnerFooterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type.
    target.mFootRoot = Utils.findRequiredViewAsType(source, R.id.is_anli_inner_foot_tv, "field 'mFootRoot'", TextView.class);
    target.mFootTv = Utils.findRequiredViewAsType(source, R.id.is_anli_inner_root, "field 'mFootTv'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AnLiInnerAdapter.InnerFooterViewHolder target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFootRoot = null;
    target.mFootTv = null;
  }
}
